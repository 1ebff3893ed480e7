/*
 * Loads each of the 50 puzzles under the US and the Italian default locale through
 * main._loadpuzzle. Each load must give a grid of 10 rows of 10 capital letters and at least 8
 * words of 3 to 10 capitals. Launch.place then looks for every word on the grid labels and fails
 * the test if one is missing. _gridwords and _remainingwords are cleared before each load, so each
 * check sees only that puzzle.
 */
package com.valtezo.paroleintrecciate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Every puzzle file, loaded through main's own _loadpuzzle, can be finished.
@RunWith(RobolectricTestRunner.class)
public class PuzzleFilesTest extends Served {
    @Test
    public void everyPuzzleHoldsItsWordsInTenRowsOfTenLetters() throws Exception {
        main activity = Launch.main();
        for (Locale language : new Locale[] {Locale.US, Locale.ITALY}) {
            // The default locale is set before loading, and each failure message names the locale
            // and the puzzle number.
            Locale.setDefault(language);
            for (int puzzle = 1; puzzle <= 50; puzzle++) {
                activity._gridwords.Clear();
                activity._remainingwords.Clear();
                main._loadpuzzle(puzzle);
                String name = language + " " + puzzle;
                assertEquals(name, 10, activity._gridwords.getSize());
                for (Object row : activity._gridwords.getObject()) {
                    assertTrue(name + " " + row, ((String) row).matches("[A-Z]{10}"));
                }
                assertTrue(name, activity._remainingwords.getSize() >= 8);
                for (Object word : activity._remainingwords.getObject()) {
                    assertTrue(name + " " + word, ((String) word).matches("[A-Z]{3,10}"));
                    Launch.place(activity, (String) word);
                }
            }
        }
    }
}
