package belveren.actionlib.util;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

/**
 * Provides some methods for playing sounds
 */
public final class SoundUtils {

    private SoundUtils() {
    }

    /**
     * Plays a sound that only the player hears, at the player's location
     *
     * @param player The player to play the sound for
     * @param sound The sound to play
     * @param volume The volume of the sound
     * @param pitch The pitch of the sound
     */
    public static void playForPlayer(Player player, Sound sound, float volume, float pitch) {
        // Player#playSound at the player's own location sends the sound to this player alone, so
        // others nearby hear nothing.
        player.playSound(player.getLocation(), sound, volume, pitch);
    }
}
