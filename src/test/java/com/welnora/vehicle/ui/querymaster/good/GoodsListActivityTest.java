/*
 * Robolectric tests of the goods list, which can be opened from the full brand list, the full
 * category list, a brand tile on the car page, or the search screen. Each route is checked by the
 * filter chips in recyclerview_select and the goods names in recyclerView. The names are read from
 * the rows each list builds. The car-page route narrows the goods both to the car and to a
 * category chosen in a popup. The search screen is checked by hot keyword, OE code and VIN. The
 * static helpers look up groups, list items and fragment pages by text or type, and throw an
 * AssertionError when nothing is found.
 */
package com.welnora.vehicle.ui.querymaster.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.ui.querymaster.BrandActivity;
import com.welnora.vehicle.ui.querymaster.CategoryActivity;
import com.welnora.vehicle.ui.querymaster.MasterCarInfoActivity;
import com.welnora.vehicle.ui.querymaster.MasterTestBase;
import com.welnora.vehicle.ui.querymaster.fragment.YsjBrandListFragment;
import com.welnora.vehicle.ui.querymaster.fragment.YsjCategoryListFragment;
import com.welnora.vehicle.widiget.dialog.SelecSearchTypeDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GoodsListActivityTest extends MasterTestBase {

    /**
     * Goods names reused across tests; the disc is the only brake disc seen in any result.
     */
    private static final String BOSCH_DISC = "博世前刹车盘 0 986 479 C12";
    private static final String BOSCH_PAD = "博世前刹车片 0 986 AB1 524";

    private static List<String> goods(GoodsListActivity list) {
        return texts((RecyclerView) list.findViewById(R.id.recyclerView), R.id.tv_goods_name);
    }

    private static List<String> filters(GoodsListActivity list) {
        return texts((RecyclerView) list.findViewById(R.id.recyclerview_select), R.id.tv_filter_text);
    }

    private static PopupWindow latestPopup() {
        // Robolectric's application shadow keeps the most recently shown PopupWindow; the category
        // popup is only reachable this way.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The flat position of the group of an expandable list whose brand (or header) reads as the text. */
    private static int group(ExpandableListView list, String text) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            Object item = adapter.getGroup(i);
            if (item instanceof BrandListBean && text.equals(((BrandListBean) item).getTitle())) {
                // ExpandableListView.performItemClick takes a flat position, so the group index is
                // packed and then converted. With no groups expanded, the flat position equals the
                // group index.
                return list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
            }
        }
        throw new AssertionError("no brand " + text);
    }

    /** Taps the item of a list (or grid) whose row shows the text under textId. */
    private static void tapItem(AdapterView<?> list, int textId, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built without a convertView so its text can be read, and that row is
            // passed to the click so listeners that read the view get it.
            View row = list.getAdapter().getView(i, null, list);
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
                list.performItemClick(row, i, i);
                // Taps that change a popup or a list load data, so the helper settles before
                // returning.
                settle();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    private static Fragment page(android.support.v4.app.FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the first fragment of the type among the activity's support fragments.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void partsAreBrowsedByBrandAndByCategory() {
        MasterCarInfoActivity car = carPage(LAVIDA_VIN, 0);
        click(car.findViewById(R.id.tv_all_brand_more));
        BrandActivity brands = next(car, BrandActivity.class);
        ExpandableListView brandList = page(brands, YsjBrandListFragment.class).getView().findViewById(R.id.lv_brand);
        // Tapping the 博世 group opens the goods list filtered by that brand alone.
        brandList.performItemClick(null, group(brandList, "博世"), 0);
        GoodsListActivity byBrand = next(brands, GoodsListActivity.class);
        assertEquals(Collections.singletonList("博世"), filters(byBrand));
        // All four Bosch goods appear, in the order the list returns them, because no car filter
        // applies on this route.
        assertEquals(Arrays.asList("博世机油滤清器 0 986 AF0 063", BOSCH_PAD, "博世前刹车片 0 986 AB2 871", BOSCH_DISC),
                goods(byBrand));

        click(car.findViewById(R.id.tv_all_category_more));
        CategoryActivity categories = next(car, CategoryActivity.class);
        ListView cateList = page(categories, YsjCategoryListFragment.class).getView().findViewById(R.id.listview);
        // Position 1 of the top categories is 制动系统, as the assertion below confirms.
        View brakes = cateList.getAdapter().getView(1, null, cateList);
        assertEquals("制动系统", ((TextView) brakes.findViewById(R.id.tv_node_name)).getText().toString());
        click(brakes.findViewById(R.id.rl_category));
        // The row is rebuilt after the click because the one built before it does not show the
        // expanded subcategory list.
        ListView subs = cateList.getAdapter().getView(1, null, cateList).findViewById(R.id.slv_category);
        View disc = subs.getAdapter().getView(1, null, subs);
        assertEquals("刹车盘", ((TextView) disc.findViewById(R.id.tv_node_name)).getText().toString());
        click(disc.findViewById(R.id.rl_category));
        GoodsListActivity byCategory = next(categories, GoodsListActivity.class);
        assertEquals(Collections.singletonList("刹车盘"), filters(byCategory));
        assertEquals(Collections.singletonList(BOSCH_DISC), goods(byCategory));
    }

    @Test
    public void theGoodsOfACarsBrandAreNarrowedByACategoryAndOpened() {
        MasterCarInfoActivity car = carPage(LAVIDA_VIN, 0);
        GridView brands = car.findViewById(R.id.gv_brand);
        // There is no break, so every tile reading 博世 is clicked; next() then picks up the started
        // goods list.
        for (int i = 0; i < brands.getAdapter().getCount(); i++) {
            if ("博世".equals(cell(brands, i))) {
                brands.performItemClick(null, i, i);
            }
        }
        GoodsListActivity list = next(car, GoodsListActivity.class);
        // A brand tile on the car page filters by both the car model and the brand, so two of the
        // four Bosch goods are left.
        assertEquals(Arrays.asList("大众 朗逸 2018款 1.5L 自动舒适版", "博世"), filters(list));
        // Only the goods that fit the car.
        assertEquals(Arrays.asList(BOSCH_PAD, BOSCH_DISC), goods(list));

        // Opening the category selector shows a popup with the top-level categories.
        click(list.findViewById(R.id.ll_select_cate));
        settle();
        View popup = latestPopup().getContentView();
        ListView top = popup.findViewById(R.id.allCategory);
        tapItem(top, R.id.tv_node_name, "制动系统");
        // Choosing a top category puts its subcategories in the popup's grid, so the content view
        // is fetched again.
        GridView subs = latestPopup().getContentView().findViewById(R.id.lv_selection);
        tapItem(subs, R.id.text, "刹车盘");
        settle();
        // The label joins the top and sub category names with a space.
        assertEquals("制动系统 刹车盘", text(list, R.id.tv_select_cate));
        assertEquals(Collections.singletonList(BOSCH_DISC), goods(list));

        // The first and only row opens the detail page for that good.
        click(rows((RecyclerView) list.findViewById(R.id.recyclerView)).get(0).findViewById(R.id.rl_good_item));
        GoodsDetailActivity detail = next(list, GoodsDetailActivity.class);
        assertEquals(BOSCH_DISC, text(detail, R.id.tv_goods_name));
        assertEquals("品牌:博世", text(detail, R.id.tv_goods_brand));
        assertEquals("单位:个", text(detail, R.id.tv_goods_unit));
        assertEquals("库存:8", text(detail, R.id.tv_stock_count));
    }

    @Test
    public void goodsAreSearchedByAHotKeywordOrByAnOeNumber() {
        GoodsSearchActivity search = open(GoodsSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class));
        android.view.ViewGroup hot = search.findViewById(R.id.fl_hot_search);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < hot.getChildCount(); i++) {
            words.add(((TextView) hot.getChildAt(i)).getText().toString());
        }
        // The hot words are read in child order from the flow layout.
        assertEquals(Arrays.asList("机油滤清器", "博世", "机油", "刹车片"), words);
        // Child 3 is 刹车片; searching it opens the goods list and finishes the search screen.
        click(hot.getChildAt(3));
        GoodsListActivity byWord = next(search, GoodsListActivity.class);
        assertTrue(search.isFinishing());
        // The keyword matches the two brake pads but not the disc.
        assertEquals(Arrays.asList(BOSCH_PAD, "博世前刹车片 0 986 AB2 871"), goods(byWord));

        GoodsSearchActivity again = open(GoodsSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class));
        hot = again.findViewById(R.id.fl_hot_search);
        // The keyword searched is now the one asked for most.
        assertEquals("刹车片", ((TextView) hot.getChildAt(0)).getText().toString());

        click(again.findViewById(R.id.tv_search_key));
        Dialog types = ShadowDialog.getLatestDialog();
        assertTrue(types instanceof SelecSearchTypeDialog);
        ListView typeList = types.findViewById(R.id.slv_type);
        // Position 2 of the search-type dialog is OE码.
        View row = typeList.getAdapter().getView(2, null, typeList);
        assertEquals("OE码", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        click(row.findViewById(R.id.ll_item));
        assertFalse(types.isShowing());
        assertEquals("OE码", text(again, R.id.tv_search_key));
        click(again.findViewById(R.id.btn_search));
        // An empty OE code is refused without leaving the screen.
        assertEquals("OE码不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) again.findViewById(R.id.et_search)).setText("04E115561H");
        click(again.findViewById(R.id.btn_search));
        GoodsListActivity byOe = next(again, GoodsListActivity.class);
        assertEquals(Collections.singletonList("04E115561H"), filters(byOe));
        assertEquals(Collections.singletonList("曼牌机油滤清器 W 712/95"), goods(byOe));
        // Unlike the hot-keyword route, an OE search leaves the search screen open.
        assertFalse(byOe.isFinishing());
    }

    @Test
    public void aSearchedVinIsCheckedAndAnUnknownOneRefused() {
        GoodsSearchActivity search = open(GoodsSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class));
        click(search.findViewById(R.id.tv_search_key));
        ListView typeList = ShadowDialog.getLatestDialog().findViewById(R.id.slv_type);
        // Position 1 selects the type whose input must be a 17-character VIN, as the toast below
        // shows.
        click(typeList.getAdapter().getView(1, null, typeList).findViewById(R.id.ll_item));
        ((TextView) search.findViewById(R.id.et_search)).setText("LSVNV2182");
        click(search.findViewById(R.id.btn_search));
        assertEquals("请输入正确的17位vin码", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());

        ((TextView) search.findViewById(R.id.et_search)).setText("LSVZZ9999Z9999999");
        click(search.findViewById(R.id.btn_search));
        GoodsListActivity list = next(search, GoodsListActivity.class);
        assertEquals("未找到VIN码对应的车型", ShadowToast.getTextOfLatestToast());
        assertTrue(goods(list).isEmpty());

        GoodsSearchActivity byVin = open(GoodsSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class));
        click(byVin.findViewById(R.id.tv_search_key));
        typeList = ShadowDialog.getLatestDialog().findViewById(R.id.slv_type);
        click(typeList.getAdapter().getView(1, null, typeList).findViewById(R.id.ll_item));
        ((TextView) byVin.findViewById(R.id.et_search)).setText(COROLLA_VIN);
        click(byVin.findViewById(R.id.btn_search));
        GoodsListActivity fitting = next(byVin, GoodsListActivity.class);
        // Only the goods that fit the VIN's car.
        assertEquals(Arrays.asList("嘉实多极护 全合成机油 0W-20 4L", "嘉实多 CVT 无级变速箱油 1L",
                "博世机油滤清器 0 986 AF0 063", "博世前刹车片 0 986 AB2 871"), goods(fitting));
    }
}
