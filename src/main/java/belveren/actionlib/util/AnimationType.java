/*
 * Maps animation names to byte ids; both swing entries share -1, so the id alone can't tell them
 * apart.
 */
package belveren.actionlib.util;

public enum AnimationType {

    SWING_MAIN_ARM((byte) -1),
    SWING_OFFHAND((byte) -1),
    CRITICAL_EFFECT((byte) 4),
    MAGIC_CRITICAL_EFFECT((byte) 5);

    private byte id;

    private AnimationType(byte id) {
        this.id = id;
    }

    public byte getId() {
        return id;
    }

}
