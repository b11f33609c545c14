/*
 * Robolectric tests for the project-category screens: the level browser
 * ProjectCategoryManagerActivity, the add and edit form ProjectCateAddActivity, and the cloud list
 * ProjectCateCloudAddActivity. seed() builds 保养 > 机油保养 > 小保养. Each deeper level opens a new
 * browser screen, which the tests build themselves from the intent the previous screen started,
 * and settle before use. The tests delete a leaf, are refused when deleting a parent, add and edit
 * categories under the level shown, are refused for a blank name, a twin name or a fourth level,
 * and download a cloud category. Store fields are read under the store's lock.
 */
package com.welnora.vehicle.ui.project.category;

import static com.welnora.vehicle.ui.project.Projects.rowOf;
import static com.welnora.vehicle.ui.project.Projects.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.project.ProjectManagerActivity;
import com.welnora.vehicle.ui.project.Projects;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/**
 * A tall screen lets the list bind every row, so texts() and rowOf() can reach them.
 */
@Config(qualifiers = "w360dp-h2400dp")
public class ProjectCategoryManagerActivityTest extends ShopTestBase {

    private Projects mProjects;
    private Row mUpkeep;

    @Before
    public void seed() {
        LoggedIn.asSeed(mStore);
        mProjects = new Projects(mStore);
        mUpkeep = mProjects.category(null, "保养");
        Row oil = mProjects.category(mUpkeep, "机油保养");
        mProjects.category(oil, "小保养");
    }

    /** The first level, as the project list's "+ 新增" menu opens it. */
    private ProjectCategoryManagerActivity openFromTheList() {
        // The project list is opened first, so the category screen is reached the way a user
        // reaches it.
        ProjectManagerActivity list = Robolectric.buildActivity(ProjectManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectManagerActivity.class)).setup().get();
        settle();
        // The title bar's right text opens a menu popup, and its category-manager entry starts the
        // category screen.
        list.findViewById(R.id.rl_right_text).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_category_manager).performClick();
        return nextSettled(list, ProjectCategoryManagerActivity.class);
    }

    /** The screen the activity started last, with its first requests back. */
    private static <T extends Activity> T nextSettled(Activity from, Class<T> type) {
        // Builds the screen from the intent the previous activity started last, then settles so
        // its first requests have answered.
        T activity = next(from, type);
        settle();
        return activity;
    }

    private static View list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static void waitForNames(Activity activity, String... names) {
        waitFor(() -> texts(list(activity), R.id.tv_node_name).equals(Arrays.asList(names)));
    }

    private static void tap(Activity activity, String name) {
        rowOf(list(activity), name, R.id.rl_category).performClick();
        settle();
    }

    private static void longPress(Activity activity, String name, int dialogButton) {
        rowOf(list(activity), name, R.id.rl_category).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(dialogButton).performClick();
        settle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void threeLevelsAreBrowsedAndALeafIsDeleted() {
        ProjectCategoryManagerActivity first = openFromTheList();
        waitForNames(first, "保养");
        // The empty placeholder is hidden while there are rows.
        assertEquals(View.GONE, first.findViewById(R.id.rl_list_empty).getVisibility());
        tap(first, "保养");
        ProjectCategoryManagerActivity second = nextSettled(first, ProjectCategoryManagerActivity.class);
        waitForNames(second, "机油保养");
        // The level title follows the depth: a second browser shows "二级分类", a third shows "三级分类".
        assertEquals("二级分类", ((TextView) second.findViewById(R.id.tv_level_name)).getText().toString());
        tap(second, "机油保养");
        ProjectCategoryManagerActivity third = nextSettled(second, ProjectCategoryManagerActivity.class);
        waitForNames(third, "小保养");
        assertEquals("三级分类", ((TextView) third.findViewById(R.id.tv_level_name)).getText().toString());
        tap(third, "小保养");
        // A category at the third level is a leaf, so tapping it starts nothing.
        assertNull(shadowOf(third).getNextStartedActivity());

        longPress(third, "小保养", R.id.tv_delete);
        // Waiting for no names at all means the third level is now empty.
        waitForNames(third);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertNull(mProjects.categoryNamed("小保养"));

        // A category with categories under it stays.
        longPress(first, "保养", R.id.tv_delete);
        // Deleting a category that still has children is refused, and the toast comes from the
        // asynchronous reply.
        waitFor(() -> "请先删除该分类下的子分类".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonList("保养"), texts(list(first), R.id.tv_node_name));
        assertNotNull(mProjects.categoryNamed("保养"));
    }

    @Test
    public void aCategoryIsAddedUnderTheLevelShownAndEdited() {
        ProjectCategoryManagerActivity first = openFromTheList();
        waitForNames(first, "保养");
        tap(first, "保养");
        ProjectCategoryManagerActivity second = nextSettled(first, ProjectCategoryManagerActivity.class);
        waitForNames(second, "机油保养");

        // From the second level, the right text opens the cloud list first, and its add button
        // leads on to the form.
        second.findViewById(R.id.rl_right_text).performClick();
        ProjectCateCloudAddActivity cloud = nextSettled(second, ProjectCateCloudAddActivity.class);
        click(cloud, R.id.tv_add);
        ProjectCateAddActivity add = nextSettled(cloud, ProjectCateAddActivity.class);
        type(add, R.id.et_cate_name, "滤清器更换");
        type(add, R.id.et_cate_remark, "空气、空调滤清器");
        click(add, R.id.tv_save);
        waitFor(add::isFinishing);
        assertEquals("新增成功！", ShadowToast.getTextOfLatestToast());
        // A successful add closes the cloud list as well as the form.
        assertTrue(cloud.isFinishing());
        waitForNames(second, "机油保养", "滤清器更换");
        Row added = mProjects.categoryNamed("滤清器更换");
        synchronized (mStore) {
            // Parent and level come from the level the user was browsing: parent 保养 and level 2. A
            // new category is enabled (1) by default.
            assertEquals(mUpkeep.num("id"), added.num("parentId"));
            assertEquals(2, added.num("level"));
            assertEquals(1, added.num("isEnabled"));
            assertEquals("空气、空调滤清器", added.str("remark"));
        }

        longPress(second, "滤清器更换", R.id.tv_edit);
        ProjectCateAddActivity edit = nextSettled(second, ProjectCateAddActivity.class);
        assertEquals("滤清器更换", ((EditText) edit.findViewById(R.id.et_cate_name)).getText().toString());
        type(edit, R.id.et_cate_name, "更换滤清器");
        // Sort 0 puts it ahead of 机油保养, which got sort 1 as the first child seeded under 保养.
        type(edit, R.id.et_cate_index, "0");
        // The start toggle switches the category off, and it is saved as isEnabled 0.
        click(edit, R.id.iv_start);
        click(edit, R.id.tv_save);
        waitFor(edit::isFinishing);
        assertEquals("编辑成功！", ShadowToast.getTextOfLatestToast());
        waitForNames(second, "更换滤清器", "机油保养");
        synchronized (mStore) {
            assertEquals(0, added.num("sort"));
            assertEquals(0, added.num("isEnabled"));
            // Editing leaves the parent unchanged.
            assertEquals(mUpkeep.num("id"), added.num("parentId"));
        }
    }

    @Test
    public void theFormAsksForANameAndTheServerRefusesTwinsAndAFourthLevel() {
        Row small = mProjects.categoryNamed("小保养");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectCateAddActivity.class);
        // operType 0 means add, at level 2 under 保养, as the second-level screen would start the
        // form.
        intent.putExtra("operType", 0);
        intent.putExtra("cateLevel", 2);
        intent.putExtra("parentId", mUpkeep.num("id"));
        ProjectCateAddActivity add = Robolectric.buildActivity(ProjectCateAddActivity.class, intent).setup().get();
        click(add, R.id.tv_save);
        // An empty name is refused by the form itself, and no request is made.
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_cate_name, "机油保养");
        click(add, R.id.tv_save);
        // A sibling with the same name under the same parent is refused by the reply.
        waitFor(() -> "分类名称已存在".equals(ShadowToast.getTextOfLatestToast()));

        // The same intent is reused with 小保养, a third-level category, as the parent. The refusal
        // below comes even though cateLevel still says 2.
        intent.putExtra("parentId", small.num("id"));
        ProjectCateAddActivity deeper = Robolectric.buildActivity(ProjectCateAddActivity.class, intent).setup().get();
        type(deeper, R.id.et_cate_name, "全合成");
        click(deeper, R.id.tv_save);
        waitFor(() -> "项目分类最多三级".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (mStore) {
            // Neither refused attempt added a row, so only the three seeded categories remain.
            assertEquals(3, mStore.projectCategories.size());
        }
    }

    @Test
    public void aCloudCategoryIsDownloadedWithItsParent() {
        ProjectCategoryManagerActivity first = openFromTheList();
        waitForNames(first, "保养");
        first.findViewById(R.id.rl_right_text).performClick();
        ProjectCateCloudAddActivity cloud = nextSettled(first, ProjectCateCloudAddActivity.class);
        assertEquals("新增分类", ((TextView) cloud.findViewById(R.id.tv_title)).getText().toString());
        // The cloud list shows its own three first-level categories, whatever the shop already
        // has.
        waitForNames(cloud, "保养", "维修", "美容");
        assertEquals(View.GONE, cloud.findViewById(R.id.rl_list_empty).getVisibility());

        // Tapping 维修 shows its children, among them 制动系统 with its download button.
        tap(cloud, "维修");
        waitFor(() -> rowOf(list(cloud), "制动系统", R.id.rl_category) != null);
        rowOf(list(cloud), "制动系统", R.id.rl_category).findViewById(R.id.iv_no_download).performClick();
        waitFor(() -> "下载成功！".equals(ShadowToast.getTextOfLatestToast()));
        Row repair = mProjects.categoryNamed("维修");
        Row brakes = mProjects.categoryNamed("制动系统");
        synchronized (mStore) {
            assertEquals(0, repair.num("parentId"));
            assertEquals(repair.num("id"), brakes.num("parentId"));
            // The download brings the missing parent 维修 along at the first level, but not its
            // other child 底盘.
            assertNull(mProjects.categoryNamed("底盘"));
        }
        settle();
        tap(cloud, "维修");
        waitFor(() -> rowOf(list(cloud), "制动系统", R.id.rl_category) != null);
        // Once opened again, the downloaded child shows the downloaded mark instead of the button.
        assertEquals(View.VISIBLE, rowOf(list(cloud), "制动系统", R.id.rl_category)
                .findViewById(R.id.tv_download).getVisibility());

        // Leaving the cloud list refreshes the shop's categories.
        cloud.findViewById(R.id.titlebar_fl_back).performClick();
        assertTrue(cloud.isFinishing());
        // Back on the first level, the list is fetched again and now includes the downloaded 维修.
        waitForNames(first, "保养", "维修");
    }
}
