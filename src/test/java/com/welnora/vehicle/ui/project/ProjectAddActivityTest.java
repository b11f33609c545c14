/*
 * Drives ProjectAddActivity, opened from ProjectManagerActivity's add menu. The store is seeded
 * with the category path 保养, 机油保养, 小保养 plus the first levels 维修 and 美容. A category is picked by
 * following the form's intent into ProjectCategoryActivity and tapping one name per level until
 * the picker finishes. The tests save the form and check the stored project's category ids, price
 * and enabled flag. They also check the form's own checks and a server refusal.
 */
package com.welnora.vehicle.ui.project;

import static com.welnora.vehicle.ui.project.Projects.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "w360dp-h2400dp")
public class ProjectAddActivityTest extends ShopTestBase {

    private Projects mProjects;
    /**
     * The three levels of one path, whose ids the saved project's first, second and third category
     * ids must match.
     */
    private Row mUpkeep;
    private Row mOil;
    private Row mSmall;

    @Before
    public void seed() {
        LoggedIn.asSeed(mStore);
        mProjects = new Projects(mStore);
        // category(parent, name) adds a category under parent, or at the first level when parent
        // is null.
        mUpkeep = mProjects.category(null, "保养");
        mOil = mProjects.category(mUpkeep, "机油保养");
        mSmall = mProjects.category(mOil, "小保养");
        mProjects.category(null, "维修");
        mProjects.category(null, "美容");
    }

    /** The add form as the project list's "+ 新增" menu opens it. */
    private ProjectAddActivity openFromTheList() {
        ProjectManagerActivity list = Robolectric.buildActivity(ProjectManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectManagerActivity.class)).setup().get();
        settle();
        list.findViewById(R.id.rl_right_text).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_add_project).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(ProjectAddActivity.class.getName(), add.getComponent().getClassName());
        return Robolectric.buildActivity(ProjectAddActivity.class, add).setup().get();
    }

    /** Picks the category path in the picker that the form's category row opens. */
    private static void pickCategory(ProjectAddActivity add, String... path) {
        click(add, R.id.ll_select_project_type);
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(ProjectCategoryActivity.class.getName(), pick.getComponent().getClassName());
        ProjectCategoryActivity picker = Robolectric.buildActivity(ProjectCategoryActivity.class, pick).setup().get();
        for (String name : path) {
            // Each level's rows load before they can be tapped, so the name is waited for first.
            waitFor(() -> rowOf(picker.findViewById(R.id.listview), name, R.id.rl_category) != null);
            rowOf(picker.findViewById(R.id.listview), name, R.id.rl_category).performClick();
            settle();
        }
        // The picker closes after the last level of the path; for a first level with no children,
        // such as 維修's case below, one tap is enough.
        assertTrue(picker.isFinishing());
    }

    /** A tap on a ButterKnife-bound view; the binding takes the next tap only after the looper ran. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aNewProjectIsStoredInTheCategoryPathPicked() {
        ProjectAddActivity add = openFromTheList();
        pickCategory(add, "保养", "机油保养", "小保养");
        // The form shows the picked path joined with slashes.
        assertEquals("保养/机油保养/小保养", ((TextView) add.findViewById(R.id.tv_project_type)).getText().toString());
        type(add, R.id.et_project_name, "小保养工时");
        type(add, R.id.et_hours_amount, "80");
        click(add, R.id.tv_save);

        waitFor(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Row project = mProjects.projectNamed("小保养工时");
        synchronized (mStore) {
            assertEquals(mUpkeep.num("id"), project.num("categoryId"));
            assertEquals(mOil.num("id"), project.num("secondCategoryId"));
            assertEquals(mSmall.num("id"), project.num("thirdCategoryId"));
            // The hours fee is stored as the project's price and compared as a double.
            assertEquals(80.0, ((Number) project.get("price")).doubleValue(), 0.001);
            assertEquals(1, project.num("isEnabled"));
        }
    }

    @Test
    public void theFormAsksBeforeSendingAndShowsTheServersRefusal() {
        ProjectAddActivity add = openFromTheList();
        click(add, R.id.tv_save);
        // The form checks name, then category, then hours fee, and stops at the first missing one
        // with a toast.
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_project_name, "打蜡");
        click(add, R.id.tv_save);
        assertEquals("请选择项目分类", ShadowToast.getTextOfLatestToast());

        pickCategory(add, "保养", "机油保养", "小保养");
        // A second pick replaces the earlier three-level path.
        pickCategory(add, "维修");
        assertEquals("维修", ((TextView) add.findViewById(R.id.tv_project_type)).getText().toString());
        click(add, R.id.tv_save);
        assertEquals("请输入工时费", ShadowToast.getTextOfLatestToast());
        settle();
        // settle() lets pending work run first, so the null shows that nothing was stored.
        assertNull(mProjects.projectNamed("打蜡"));

        // The category went away meanwhile: the server refuses and the form stays.
        type(add, R.id.et_hours_amount, "150");
        synchronized (mStore) {
            // The category is removed after it was picked, so the form passes its own checks and
            // the request reaches the server.
            mStore.projectCategories.remove(mProjects.categoryNamed("维修"));
        }
        click(add, R.id.tv_save);
        // The refusal reaches the user as the server's message in a toast.
        waitFor(() -> "项目分类不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        // A first level picked after a deeper path leaves no deeper ids behind; switched off
        // before saving, the project is stored as not in use.
        pickCategory(add, "美容");
        // Tapping iv_start switches the project off before the save.
        click(add, R.id.iv_start);
        click(add, R.id.tv_save);
        waitFor(add::isFinishing);
        Row project = mProjects.projectNamed("打蜡");
        synchronized (mStore) {
            assertEquals(mProjects.categoryNamed("美容").num("id"), project.num("categoryId"));
            assertEquals(0, project.num("secondCategoryId"));
            // Picking only a first level leaves the second and third category ids at 0.
            assertEquals(0, project.num("thirdCategoryId"));
            assertEquals(0, project.num("isEnabled"));
        }
    }
}
