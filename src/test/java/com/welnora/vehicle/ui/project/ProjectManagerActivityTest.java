/*
 * Robolectric tests for ProjectManagerActivity, the shop's project list, run against the in-memory
 * ShopStore that Projects fills. seed() builds the tree 保养 > 机油保养 > 小保养 and a separate 维修, plus
 * three projects at different depths, one of them disabled. The tests filter by a three-level
 * category popup, a keyword and a status popup. They also edit a project by long-pressing it and
 * driving the ProjectAddActivity it starts, delete projects (one of them already gone), and load a
 * second page. The list fills asynchronously, so checks poll with waitFor, and direct reads of the
 * store hold the store's lock.
 */
package com.welnora.vehicle.ui.project;

import static com.welnora.vehicle.ui.project.Projects.rowOf;
import static com.welnora.vehicle.ui.project.Projects.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * A 2400dp-tall screen lets the RecyclerView bind every row of a page at once; texts() reads only
 * the views that exist and are visible.
 */
@Config(qualifiers = "w360dp-h2400dp")
public class ProjectManagerActivityTest extends ShopTestBase {

    private Projects mProjects;
    /**
     * Kept so later checks can compare the first- and second-level category ids saved on an edited
     * project.
     */
    private Row mUpkeep;
    private Row mOil;

    @Before
    public void seed() {
        // The login seed runs first, because the Projects constructor then clears every project
        // already in the store.
        LoggedIn.asSeed(mStore);
        mProjects = new Projects(mStore);
        mUpkeep = mProjects.category(null, "保养");
        mOil = mProjects.category(mUpkeep, "机油保养");
        Row small = mProjects.category(mOil, "小保养");
        Row repair = mProjects.category(null, "维修");
        // The only disabled project, and the only one under 维修. The status filter tests rely on
        // this.
        mProjects.project("刹车检查", 30, false, repair);
        // Sits two levels deep, so its thirdCategoryId is 0.
        mProjects.project("更换机油", 50, true, mUpkeep, mOil);
        // Sits three levels deep, so it counts under all of 保养, 机油保养 and 小保养.
        mProjects.project("小保养工时", 80, true, mUpkeep, mOil, small);
    }

    /** Opens the list as HomeFragment's "itemmanage" entry and PersonalFragment's row do. */
    private ProjectManagerActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectManagerActivity.class);
        return Robolectric.buildActivity(ProjectManagerActivity.class, intent).setup().get();
    }

    private static View list(ProjectManagerActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static void waitForNames(ProjectManagerActivity activity, String... names) {
        // The names must equal the expected list exactly, in the same order and with the same
        // count.
        waitFor(() -> texts(list(activity), R.id.tv_name).equals(Arrays.asList(names)));
    }

    private static PopupWindow latestPopup() {
        // Robolectric's shadow application records the last PopupWindow that was shown, whichever
        // screen opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the row of the open popup that shows this text. */
    private static void tapInPopup(String text, int rowId) {
        // Settling first lets the popup finish showing and binding its rows before one is searched
        // for.
        settle();
        View row = rowOf(latestPopup().getContentView(), text, rowId);
        assertNotNull("no row " + text, row);
        row.performClick();
        settle();
    }

    private void longPress(ProjectManagerActivity activity, String name, int dialogButton) {
        // A long press opens a dialog, and the wanted button is clicked on the most recent dialog.
        rowOf(list(activity), name, R.id.ll_project).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(dialogButton).performClick();
        settle();
    }

    @Test
    public void browsingFiltersByCategoryPathKeywordAndStatus() {
        ProjectManagerActivity activity = open();
        // Rows come out newest first: the last project seeded is at the top.
        waitForNames(activity, "小保养工时", "更换机油", "刹车检查");
        View first = rowOf(list(activity), "小保养工时", R.id.ll_project);
        // tv_type shows the deepest category of the project's path, here its third level.
        assertEquals("小保养", ((TextView) first.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("已启用", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        // A price of 80 is shown as "工时费：¥80.00", with two decimals.
        assertEquals("工时费：¥80.00", ((TextView) first.findViewById(R.id.tv_info)).getText().toString());

        // Three levels: the first two expand, the third picks.
        activity.findViewById(R.id.ll_select_cate).performClick();
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        // Each count covers every project anywhere under the category: 保养 holds 更换机油 and 小保养工时, so
        // (2). 机油保养 also has (2), and 小保养 has (1).
        tapInPopup("保养(2)", R.id.rl_category);
        tapInPopup("机油保养(2)", R.id.rl_category);
        tapInPopup("小保养(1)", R.id.rl_category);
        assertFalse(latestPopup().isShowing());
        waitForNames(activity, "小保养工时");
        assertEquals("小保养", ((TextView) activity.findViewById(R.id.tv_select_cate)).getText().toString());

        activity.findViewById(R.id.ll_select_cate).performClick();
        settle();
        // Choosing "所有分类" clears the category filter and brings back all three rows.
        tapInPopup("所有分类", R.id.rl_category);
        waitForNames(activity, "小保养工时", "更换机油", "刹车检查");

        EditText search = activity.findViewById(R.id.et_search_txt);
        search.setText("机油");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForNames(activity, "更换机油");
        // A keyword of just a space brings back the full list, the same as no keyword.
        search.setText(" ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForNames(activity, "小保养工时", "更换机油", "刹车检查");

        activity.findViewById(R.id.ll_all_status).performClick();
        // The rows of the status popup are found by their tv_name text.
        tapInPopup("未启用", R.id.tv_name);
        waitForNames(activity, "刹车检查");
        assertEquals("未启用", ((TextView) activity.findViewById(R.id.tv_all_status)).getText().toString());
        activity.findViewById(R.id.ll_all_status).performClick();
        tapInPopup("已启用", R.id.tv_name);
        waitForNames(activity, "小保养工时", "更换机油");
    }

    @Test
    public void editingAProjectSavesItAndTheListShowsIt() {
        ProjectManagerActivity activity = open();
        waitForNames(activity, "小保养工时", "更换机油", "刹车检查");
        longPress(activity, "更换机油", R.id.tv_edit);

        // getNextStartedActivity takes the intent the list sent. It has to be built by hand,
        // because Robolectric does not launch it.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProjectAddActivity.class.getName(), edit.getComponent().getClassName());
        ProjectAddActivity add = Robolectric.buildActivity(ProjectAddActivity.class, edit).setup().get();
        EditText name = add.findViewById(R.id.et_project_name);
        EditText amount = add.findViewById(R.id.et_hours_amount);
        assertEquals("更换机油", name.getText().toString());
        assertEquals("50.00", amount.getText().toString());
        // The form shows the project's category path joined with "/".
        assertEquals("保养/机油保养", ((TextView) add.findViewById(R.id.tv_project_type)).getText().toString());
        name.setText("更换全合成机油");
        amount.setText("88");
        add.findViewById(R.id.tv_save).performClick();

        // Saving goes through an asynchronous request, so the test waits for the form to finish.
        waitFor(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Row saved = mProjects.projectNamed("更换全合成机油");
        // The store is read under its own lock, the same lock the Projects helper takes.
        synchronized (mStore) {
            assertEquals(88.0, ((Number) saved.get("price")).doubleValue(), 0.001);
            assertEquals(mUpkeep.num("id"), saved.num("categoryId"));
            assertEquals(mOil.num("id"), saved.num("secondCategoryId"));
            // The path had two levels, so the third level is saved as 0.
            assertEquals(0, saved.num("thirdCategoryId"));
            // There are still three projects, so the edit changed the existing row and did not add
            // one.
            assertEquals(3, mStore.projects.size());
        }
        // The list is fetched again: the row shows the amount as the server keeps it.
        waitFor(() -> texts(list(activity), R.id.tv_info).contains("工时费：¥88.00"));
        // The edited project keeps its place between the other two.
        assertEquals(Arrays.asList("小保养工时", "更换全合成机油", "刹车检查"), texts(list(activity), R.id.tv_name));
    }

    @Test
    public void deletingAProjectRemovesItFromStoreAndList() {
        ProjectManagerActivity activity = open();
        waitForNames(activity, "小保养工时", "更换机油", "刹车检查");
        longPress(activity, "更换机油", R.id.tv_delete);

        waitForNames(activity, "小保养工时", "刹车检查");
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        // The project is gone from the store as well as from the list.
        assertNull(mProjects.projectNamed("更换机油"));
    }

    @Test
    public void aRefusedDeleteKeepsTheRowAndPagesLoadOnDemand() {
        // Nine more projects make twelve in total. The first page holds 10 rows, as the wait below
        // shows.
        for (int i = 1; i <= 9; i++) {
            mProjects.project("洗车" + i, 30, true, mUpkeep);
        }
        ProjectManagerActivity activity = open();
        waitFor(() -> texts(list(activity), R.id.tv_name).size() == 10);
        // 刹车检查 was seeded first, so it is the oldest and falls onto the second page.
        assertFalse(texts(list(activity), R.id.tv_name).contains("刹车检查"));

        // The eleventh and twelfth come with the second page, appended.
        activity.onLoadMore(activity.findViewById(R.id.refreshLayout));
        waitFor(() -> texts(list(activity), R.id.tv_name).size() == 12);
        // The second page is appended after the first, so the oldest project ends up at index 11.
        assertEquals("刹车检查", texts(list(activity), R.id.tv_name).get(11));

        // Someone else deleted it meanwhile: the server's message shows and the row stays.
        synchronized (mStore) {
            // The project is taken out of the store behind the list's back, so the list still
            // shows it.
            mStore.projects.remove(mProjects.projectNamed("刹车检查"));
        }
        longPress(activity, "刹车检查", R.id.tv_delete);
        waitFor(() -> "项目不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused delete, the row stays in the list.
        assertTrue(texts(list(activity), R.id.tv_name).contains("刹车检查"));
    }
}
