package com.welnora.vehicle.ui.goods;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper of the goods screens: puts the shop's categories, brands and goods into the stand-in
 * store with the columns GoodsEndpoints keeps, and reads rows of the screens' lists.
 */
public final class GoodsShop {

    private GoodsShop() {
    }

    /** Opens the stock screen (as the home page's 库存管理 entry does) on the tab its tab bar shows. */
    public static StockManagerActivity openStock(int tabId) {
        StockManagerActivity activity = Robolectric.buildActivity(StockManagerActivity.class).setup().get();
        activity.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The view of the stock screen's tab fragment: 0 goods, 1 categories, 2 brands. */
    public static View tab(StockManagerActivity activity, int position) {
        return activity.getSupportFragmentManager().getFragments().get(position).getView();
    }

    /** Takes out the goods that other parts seed, so that the shop's goods are the test's own. */
    public static void noGoods(ShopStore store) {
        synchronized (store) {
            store.goods.clear();
        }
    }

    public static Row category(ShopStore store, int parentId, String name) {
        synchronized (store) {
            return store.add(store.goodsCategories, "id", new Row().set("storeId", 1).set("parentId", parentId)
                    .set("name", name).set("diySort", store.goodsCategories.size() + 1)
                    .set("isDisabled", 0).set("cloudId", 0));
        }
    }

    public static Row brand(ShopStore store, String name, String initial) {
        synchronized (store) {
            return store.add(store.goodsBrands, "id", new Row().set("storeId", 1).set("parentId", 0)
                    .set("name", name).set("initial", initial).set("diySort", 0)
                    .set("isDisabled", 0).set("cloudId", 0));
        }
    }

    public static Row goods(ShopStore store, String name, double price, int sku, Row category, Row second, Row brand) {
        synchronized (store) {
            return store.add(store.goods, "id", new Row().set("storeId", 1).set("name", name).set("code", "")
                    .set("price", price).set("purchasePrice", null).set("sku", sku)
                    .set("categoryId", category == null ? 0 : category.num("id"))
                    .set("secondCategoryId", second == null ? 0 : second.num("id"))
                    .set("brandId", brand == null ? 0 : brand.num("id")).set("secondBrandId", 0)
                    .set("unitId", 0).set("unit", "").set("thumb", "").set("remark", "")
                    .set("isEnabled", 1).set("cloudId", 0));
        }
    }

    /** The texts of the given view id in the RecyclerView's rows, laid out as shown. */
    public static List<String> texts(RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        if (list.getItemAnimator() != null) {
            // Rows being replaced by a change stay as children until their animation ends.
            list.getItemAnimator().endAnimations();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The row of the RecyclerView whose text under textId is the given text. */
    public static View row(RecyclerView list, int textId, String text) {
        int index = texts(list, textId).indexOf(text);
        if (index < 0) {
            throw new AssertionError("no row " + text + " in " + texts(list, textId));
        }
        return list.getChildAt(index);
    }

    /** Drags the list of the refresh layout up past its end, as a user asks for the next page. */
    public static void pullUp(SmartRefreshLayout layout, RecyclerView list, int textId) {
        texts(list, textId);
        long time = SystemClock.uptimeMillis();
        float[] ys = {800, 500, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(time, time + i * 20, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The row view of the ListView's adapter whose text under textId starts with the given text. */
    public static View listRow(ListView list, int textId, String text) {
        ListAdapter adapter = list.getAdapter();
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            String shown = ((TextView) row.findViewById(textId)).getText().toString();
            if (shown.startsWith(text)) {
                return row;
            }
            seen.add(shown);
        }
        throw new AssertionError("no row " + text + " in " + seen);
    }
}
