/*
 * Drives CloudProjectAddActivity, opened from ProjectManagerActivity's add menu, with a logged-in
 * seed store. The tests pick category and download-status filters from popups, search, check rows
 * and download. They then compare the lists with the projects and categories the server wrote into
 * the store. Those rows are read through Projects under the store lock.
 */
package com.welnora.vehicle.ui.project;

import static com.welnora.vehicle.ui.project.Projects.itemOf;
import static com.welnora.vehicle.ui.project.Projects.rowOf;
import static com.welnora.vehicle.ui.project.Projects.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Runs on a 360 by 2400 dp screen, which gives the lists room for the rows the checks read.
 */
@Config(qualifiers = "w360dp-h2400dp")
public class CloudProjectAddActivityTest extends ShopTestBase {

    private Projects mProjects;

    @Before
    public void seed() {
        LoggedIn.asSeed(mStore);
        // Projects looks up rows by name in the same store the server writes.
        mProjects = new Projects(mStore);
    }

    /** The cloud list as the project list's "+ 新增" menu opens it. */
    private CloudProjectAddActivity openFromTheList() {
        ProjectManagerActivity list = Robolectric.buildActivity(ProjectManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectManagerActivity.class)).setup().get();
        settle();
        list.findViewById(R.id.rl_right_text).performClick();
        // The title's right tap opens a popup menu, and its cloud entry starts the activity that
        // the test then builds from that intent.
        latestPopup().getContentView().findViewById(R.id.tv_add_cloud_project).performClick();
        Intent cloud = shadowOf(list).getNextStartedActivity();
        assertEquals(CloudProjectAddActivity.class.getName(), cloud.getComponent().getClassName());
        CloudProjectAddActivity activity = Robolectric.buildActivity(CloudProjectAddActivity.class, cloud).setup().get();
        // Each test starts only after ten names are listed.
        waitFor(() -> names(activity).size() == 10);
        return activity;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View list(CloudProjectAddActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static List<String> names(CloudProjectAddActivity activity) {
        return texts(list(activity), R.id.tv_name);
    }

    private static void click(CloudProjectAddActivity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The 下载 button under the list (the rows hold views of the same id). */
    private static void download(CloudProjectAddActivity activity) {
        withText(activity.getWindow().getDecorView(), "下载").performClick();
        settle();
    }

    private static void tapInPopup(String text, int rowId) {
        View row = rowOf(latestPopup().getContentView(), text, rowId);
        // A missing label fails here with its name instead of failing later on a null click.
        assertNotNull("no row " + text, row);
        row.performClick();
        settle();
    }

    @Test
    public void checkedCloudProjectsOfACategoryAreDownloadedWithTheirCategories() {
        CloudProjectAddActivity activity = openFromTheList();
        click(activity, R.id.ll_select_cate);
        tapInPopup("维修", R.id.rl_category);
        tapInPopup("制动系统", R.id.rl_category);
        // With 维修 then 制动系统 picked, only the two 制动系统 projects remain.
        waitFor(() -> names(activity).equals(Arrays.asList("更换前刹车片", "更换刹车油")));

        click(activity, R.id.ll_check_all);
        download(activity);
        // Both rows switch their label to 已下载 once the server has stored them.
        waitFor(() -> texts(list(activity), R.id.tv_download).equals(Arrays.asList("已下载", "已下载")));
        Row repair = mProjects.categoryNamed("维修");
        Row brakes = mProjects.categoryNamed("制动系统");
        synchronized (mStore) {
            // Only the two checked projects were stored, and their categories came with them: 维修
            // at the first level (parentId 0) and 制动系统 under it.
            assertEquals(2, mStore.projects.size());
            assertEquals(0, repair.num("parentId"));
            assertEquals(repair.num("id"), brakes.num("parentId"));
            for (String name : new String[]{"更换前刹车片", "更换刹车油"}) {
                Row project = mProjects.projectNamed(name);
                assertEquals(repair.num("id"), project.num("categoryId"));
                assertEquals(brakes.num("id"), project.num("secondCategoryId"));
                assertEquals(1, project.num("isEnabled"));
            }
        }

        // None of this category is left to download.
        click(activity, R.id.ll_all_status);
        tapInPopup("未下载", R.id.tv_name);
        waitFor(() -> activity.findViewById(R.id.rl_list_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void oneRowDownloadsAloneAndTheFiltersFollowTheStore() {
        CloudProjectAddActivity activity = openFromTheList();
        download(activity);
        // With nothing checked, the download is refused with a toast.
        assertEquals("请至少选择一个项目", ShadowToast.getTextOfLatestToast());

        EditText search = activity.findViewById(R.id.et_search_txt);
        search.setText("洗车");
        // The search is sent by the editor's search action on the typed text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> names(activity).equals(Arrays.asList("普通洗车", "精致洗车")));
        // The row's own download icon stores only that project, with nothing checked.
        itemOf(list(activity), "普通洗车").findViewById(R.id.iv_no_download).performClick();
        waitFor(() -> texts(list(activity), R.id.tv_download).equals(Arrays.asList("已下载")));
        Row project = mProjects.projectNamed("普通洗车");
        synchronized (mStore) {
            assertEquals(mProjects.categoryNamed("美容").num("id"), project.num("categoryId"));
            assertEquals(mProjects.categoryNamed("洗车").num("id"), project.num("secondCategoryId"));
            // The other search result stays out of the store.
            assertNull(mProjects.projectNamed("精致洗车"));
        }

        click(activity, R.id.ll_all_status);
        tapInPopup("已下载", R.id.tv_name);
        // The status filter follows the store: 已下载 lists the downloaded project, and 未下载 lists the
        // other one, which has no download label.
        waitFor(() -> names(activity).equals(Arrays.asList("普通洗车")));
        click(activity, R.id.ll_all_status);
        tapInPopup("未下载", R.id.tv_name);
        waitFor(() -> names(activity).equals(Arrays.asList("精致洗车")));
        assertTrue(texts(list(activity), R.id.tv_download).isEmpty());
    }
}
