/*
 * Tests car search from the car list's search bar. A keyword is sent by the keyboard's search
 * action and its results open in a separate screen. Keywords are kept as a history that a later
 * search screen lists newest first, and tapping one searches again and moves it back to the top. A
 * blank keyword starts nothing, and the delete icon clears the history. Three cars are seeded
 * before each test: two owners contain 王 and one plate starts with 沪B.
 */
package com.welnora.vehicle.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.welnora.vehicle.R;

import org.junit.Before;
import org.junit.Test;

/** Job: search the shop's cars by a keyword (the car list's search bar), with the search history. */
public class CarSearchActivityTest extends CarTestBase {

    @Before
    public void cars() {
        addCar("京A12345", "王五", "13912345678");
        addCar("京A54321", "王小五", "13912340000");
        addCar("沪B11111", "赵六", "13700001111");
    }

    /** The search screen, opened by the car list's search bar. */
    private CarSearchActivity search() {
        // Each call opens a fresh list and search screen; the history outlives the screen that
        // recorded it.
        CarManagerActivity manager = open(CarManagerActivity.class, new Intent());
        click(manager, R.id.rl_car_search);
        return next(manager, CarSearchActivity.class);
    }

    private CarSearchResultActivity searchFor(CarSearchActivity search, String key) {
        EditText text = search.findViewById(R.id.et_car_search_txt);
        text.setText(key);
        // Fires the keyboard's search action, then settles so next() can find the started result
        // screen.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        return next(search, CarSearchResultActivity.class);
    }

    @Test
    public void keywordFindsCarsByOwnerOrPlateAndIsKeptInTheHistory() {
        CarSearchActivity search = search();
        // With no searches yet, the history section is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.rl_last_search).getVisibility());
        CarSearchResultActivity result = searchFor(search, "王");
        RecyclerView found = result.findViewById(R.id.recyclerView);
        // "王" matches 王五 and 王小五 by owner, giving two rows.
        waitFor(() -> rows(found) == 2);
        // A plate prefix also matches; only its effect on the history is checked.
        searchFor(search, "沪B");

        // The history, latest first, stays for the next search.
        CarSearchActivity again = search();
        RecyclerView history = again.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_last_search).getVisibility());
        // Two keys, newest first: "沪B" above "王".
        assertEquals(2, rows(history));
        assertEquals("沪B", text(row(history, 0), R.id.tv_search_key));
        assertEquals("王", text(row(history, 1), R.id.tv_search_key));
        // Tapping the older key runs it again and it moves to the top, as the check on the same
        // list below shows.
        click(row(history, 1).findViewById(R.id.tv_search_key));
        CarSearchResultActivity byHistory = next(again, CarSearchResultActivity.class);
        RecyclerView foundAgain = byHistory.findViewById(R.id.recyclerView);
        waitFor(() -> rows(foundAgain) == 2);
        assertEquals("王", text(row(history, 0), R.id.tv_search_key));
    }

    @Test
    public void nothingFoundShowsTheEmptyViewAndTheHistoryCanBeCleared() {
        CarSearchActivity search = search();
        // "粤Z" matches no car: the empty view shows and the refresh layout is hidden.
        CarSearchResultActivity result = searchFor(search, "粤Z");
        waitFor(() -> result.findViewById(R.id.rl_list_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, result.findViewById(R.id.refreshLayout).getVisibility());
        // A blank search goes nowhere.
        EditText text = search.findViewById(R.id.et_car_search_txt);
        // Whitespace only counts as blank, so no screen is started.
        text.setText("  ");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(search).getNextStartedActivity());

        // The delete icon clears the history: the section hides and its list is left with 0 rows.
        click(search, R.id.iv_delete_search);
        assertEquals(View.GONE, search.findViewById(R.id.rl_last_search).getVisibility());
        assertEquals(0, rows(search.findViewById(R.id.recyclerView)));
    }
}
