/*
 * Base type for parsers that read their settings from a Gson JSON object.
 */
package belveren.actionlib.parser;

import com.google.gson.JsonObject;

public abstract class AbstractParser {

    public abstract void parseObject(JsonObject object);
}
