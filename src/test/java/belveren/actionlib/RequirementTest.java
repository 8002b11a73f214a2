/*
 * Checks the chance, difficulty and moon_phase requirements by putting each in front of a
 * set_level action and seeing whether the level changed, and also checks the play_sound action. A
 * value the requirement or action cannot accept is expected to throw IllegalArgumentException when
 * the action runs.
 */
package belveren.actionlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Difficulty;
import org.junit.jupiter.api.Test;

class RequirementTest extends ActionLibTestBase {

    /**
     * Runs set_level behind the requirement and tells whether it ran.
     */
    private boolean met(String requirement) {
        // Resets the level first, so a level of 7 can only come from this run.
        player.setLevel(0);
        act("{type: 'set_level', amount: 7, requirements: [" + requirement + "]}");
        return player.getLevel() == 7;
    }

    @Test
    void chanceOfZeroNeverPassesAndHundredAlways() {
        // Fifty runs each: 0 percent must fail every time and 100 percent must pass every time.
        for (int i = 0; i < 50; i++) {
            assertFalse(met("{type: 'chance', percentage: 0}"));
            assertTrue(met("{type: 'chance', percentage: 100}"));
        }
        // A percentage above 100 is rejected.
        assertThrows(IllegalArgumentException.class, () -> met("{type: 'chance', percentage: 101}"));

        // A failing requirement skips only its own action: exp stays 0 while the next action still
        // sets level 3.
        act("{type: 'set_exp', amount: 0.5, requirements: [{type: 'chance', percentage: 0}]}", "{type: 'set_level', amount: 3}");
        assertEquals(0f, player.getExp());
        assertEquals(3, player.getLevel());
    }

    @Test
    void difficultyMustBeTheWorldsInAnyCase() {
        world.setDifficulty(Difficulty.HARD);
        // Difficulty names match in any case, and a name that differs from the world's fails.
        assertTrue(met("{type: 'difficulty', difficulty: 'hard'}"));
        assertFalse(met("{type: 'difficulty', difficulty: 'EASY'}"));
        assertThrows(IllegalArgumentException.class, () -> met("{type: 'difficulty', difficulty: 'brutal'}"));
    }

    @Test
    void moonPhaseNeedsBothThresholdsOfTheDaysPhase() {
        // 4 * 24000 + 100 ticks is day 4, so the phase is 4, whose brightness in the MoonPhase
        // table is 0.0.
        world.setFullTime(4 * 24000L + 100);
        assertTrue(met("{type: 'moon_phase', moon_phase: 4}"));
        // The results fit a rule where both values are minimums: phase 4 meets 4 but not 5, and
        // brightness 0.0 is below 0.25.
        assertFalse(met("{type: 'moon_phase', moon_phase: 5}"));
        assertFalse(met("{type: 'moon_phase', moon_phase: 4, moon_brightness: 0.25}"));

        // Day 6 is phase 6 with brightness 0.5 in the table, so moon_phase 5 with brightness 0.5
        // passes and brightness 0.75 alone fails.
        world.setFullTime(6 * 24000L);
        assertTrue(met("{type: 'moon_phase', moon_phase: 5, moon_brightness: 0.5}"));
        assertFalse(met("{type: 'moon_phase', moon_brightness: 0.75}"));

        // 8 * 24000 + 23999 ticks is still day 8, which wraps to phase 0 with brightness 1.0, so
        // phase 1 fails and brightness 1.0 passes.
        world.setFullTime(8 * 24000L + 23999);
        assertFalse(met("{type: 'moon_phase', moon_phase: 1}"));
        assertTrue(met("{type: 'moon_phase', moon_brightness: 1.0}"));
    }

    @Test
    void playSoundPlaysToThePlayerAtTheirLocation() {
        // A missing volume and pitch are recorded as 1.0 each; both sounds are played at the
        // player's location.
        act("{type: 'play_sound', name: 'BLOCK_NOTE_BLOCK_PLING', volume: 0.5, pitch: 2}", "{type: 'play_sound', name: 'BLOCK_ANVIL_LAND'}");
        String at = player.getLocation().toString();
        assertEquals(List.of("sound BLOCK_NOTE_BLOCK_PLING at " + at + " 0.5 2.0", "sound BLOCK_ANVIL_LAND at " + at + " 1.0 1.0"),
                player.getLines());
        // An unknown sound name makes the run throw.
        assertThrows(IllegalArgumentException.class, () -> act("{type: 'play_sound', name: 'NO_SUCH_SOUND'}"));
    }
}
