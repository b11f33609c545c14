package com.welnora.vehicle.ui.project;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: puts project categories and projects of the seeded shop into the stand-in store,
 * in the rows ProjectEndpoints keeps (after taking out the projects that other parts seed), finds
 * them again, and finds texts on screen.
 */
public final class Projects {

    private final ShopStore mStore;

    public Projects(ShopStore store) {
        mStore = store;
        synchronized (mStore) {
            mStore.projects.clear();
        }
    }

    /** A category of the seeded shop under the parent (null: first level). */
    public Row category(Row parent, String name) {
        synchronized (mStore) {
            int parentId = parent == null ? 0 : parent.num("id");
            int sort = 1;
            for (Row other : mStore.projectCategories) {
                if (other.is("parentId", parentId)) {
                    sort++;
                }
            }
            return mStore.add(mStore.projectCategories, "id", new Row()
                    .set("storeId", 1)
                    .set("parentId", parentId)
                    .set("level", parent == null ? 1 : parent.num("level") + 1)
                    .set("name", name)
                    .set("sort", sort)
                    .set("isEnabled", 1)
                    .set("remark", "")
                    .set("cloudId", 0)
                    .set("createdAt", ShopStore.now()));
        }
    }

    /** A project of the seeded shop in the category path (first, second, third level). */
    public Row project(String name, double price, boolean enabled, Row... path) {
        synchronized (mStore) {
            return mStore.add(mStore.projects, "id", new Row()
                    .set("storeId", 1)
                    .set("name", name)
                    .set("code", "XM" + (mStore.projects.size() + 1))
                    .set("type", "")
                    .set("price", price)
                    .set("categoryId", path.length > 0 ? path[0].num("id") : 0)
                    .set("secondCategoryId", path.length > 1 ? path[1].num("id") : 0)
                    .set("thirdCategoryId", path.length > 2 ? path[2].num("id") : 0)
                    .set("isEnabled", enabled ? 1 : 0)
                    .set("diySort", 1)
                    .set("remark", "")
                    .set("cloudId", 0)
                    .set("createdAt", ShopStore.now())
                    .set("updatedAt", ShopStore.now()));
        }
    }

    /** The seeded shop's project of that name, or null. */
    public Row projectNamed(String name) {
        synchronized (mStore) {
            return ShopStore.find(mStore.projects, "name", name);
        }
    }

    /** The seeded shop's category of that name, or null. */
    public Row categoryNamed(String name) {
        synchronized (mStore) {
            return ShopStore.find(mStore.projectCategories, "name", name);
        }
    }

    /** The texts of the views with this id under root, in screen order (shown views only). */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    /** The view with this id that holds the shown text (a row of a list), or null. */
    public static View rowOf(View root, String text, int rowId) {
        View view = ShopTestBase.withText(root, text);
        while (view != null && view.getId() != rowId) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** The row (a child of the list) that shows the text, or null. */
    public static View itemOf(View list, String text) {
        View view = ShopTestBase.withText(list, text);
        while (view != null && view.getParent() != list) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }
}
