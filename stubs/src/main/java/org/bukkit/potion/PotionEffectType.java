/* Stand-in for the Spigot 1.21.4 server's org.bukkit.potion.PotionEffectType: some effect types, looked up by name. */
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, SLOWNESS, STRENGTH, JUMP_BOOST, REGENERATION, RESISTANCE, INVISIBILITY, NIGHT_VISION, BLINDNESS, POISON;

    public static PotionEffectType getByName(String name) {
        for (PotionEffectType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
