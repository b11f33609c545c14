/*
 * Walks each page reached from a car's page in the parts catalogue, checking what it shows for the
 * seeded VINs. A car page is reached by typing a VIN on the maintenance tab (0) or the all-car tab
 * (1) through carPage, or by picking one of several models when a VIN fits more than one. Each tap
 * on a category cell, row or button is followed by next, which checks the started screen's class
 * and builds it. List rows are read in two ways: ListView rows are built straight from the
 * adapter, and RecyclerView rows are laid out first.
 */
package com.welnora.vehicle.ui.querymaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ui.querymaster.allcar.AllCategoryActivity;
import com.welnora.vehicle.ui.querymaster.good.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MasterCarInfoActivityTest extends MasterTestBase {

    /** Taps the grid's cell that shows the text. */
    private static void tapCell(GridView grid, String text) {
        // The cell text is read by building the cell from the adapter, so the match does not
        // depend on which cells are on screen; a missing text fails the test rather than tapping
        // nothing.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (text.equals(cell(grid, i))) {
                // No view is passed: the grid's item click listener only gets the position, and
                // the row id is set to that same index.
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no cell " + text);
    }

    /** The texts under textId of the rows a list adapter makes. */
    private static List<String> texts(ListView list, int textId) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh with no convertView, so every adapter row is read, even ones
            // a ListView of this height would not lay out. This overloads the base class's texts
            // for a RecyclerView.
            texts.add(((TextView) adapter.getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void theCarsDataSheetIsShown() {
        // A car page from the all-car tab (opType 1); the data sheet's first row is the brand.
        MasterCarInfoActivity car = carPage(COROLLA_VIN, 1);
        click(car.findViewById(R.id.tv_car_detail));
        MasterCarDetailActivity sheet = next(car, MasterCarDetailActivity.class);
        assertEquals("丰田 卡罗拉 2019款 1.2T S-CVT GL先锋版", text(sheet, R.id.tv_car_info));
        assertEquals(COROLLA_VIN, text(sheet, R.id.tv_car_vin));
        ListView list = sheet.findViewById(R.id.listView);
        assertEquals("品牌", texts(list, R.id.tv_title).get(0));
        assertEquals("丰田", texts(list, R.id.tv_info).get(0));
        assertTrue(texts(list, R.id.tv_info).contains("8NR-FTS"));
    }

    @Test
    public void theEngineOilOfTheCarAndItsGoodsAreShown() {
        MasterCarInfoActivity car = carPage(LAVIDA_VIN, 0);
        tapCell(car.findViewById(R.id.gv_category), "润滑油");
        OilDetailActivity oil = next(car, OilDetailActivity.class);
        assertEquals("大众 朗逸 2018款 1.5L 自动舒适版", text(oil, R.id.tv_car_info));
        assertEquals("SN", text(oil, R.id.tv_level));
        assertEquals("5W-40（VW 502 00）", text(oil, R.id.tv_niandu));
        assertEquals("4.0L", text(oil, R.id.tv_jiazhuliang));
        ListView goods = oil.findViewById(R.id.listView);
        assertEquals(Arrays.asList("美孚1号 全合成机油 5W-40 4L", "壳牌喜力 HX7 合成技术机油 5W-40 4L"),
                texts(goods, R.id.tv_goods_name));

        // The second goods row is built from the adapter and its rl_item tapped, opening the
        // detail of that product with a positive goodsId.
        click(goods.getAdapter().getView(1, null, goods).findViewById(R.id.rl_item));
        GoodsDetailActivity detail = next(oil, GoodsDetailActivity.class);
        assertTrue(detail.getIntent().getIntExtra("goodsId", 0) > 0);
    }

    @Test
    public void aGearboxIsPickedAndItsOilChangeShown() {
        QueryMasterActivity activity = openQueryMaster();
        typeVin(entry(activity, 0), LAVIDA_2019_VIN);
        // This VIN fits two models, so a pick list comes first. The car page is then started from
        // the query master, not from the pick list, which is why next waits on activity.
        MasterSelectCarListActivity pick = next(activity, MasterSelectCarListActivity.class);
        click(rows((RecyclerView) pick.findViewById(R.id.recyclerView)).get(0).findViewById(R.id.rl_item));
        MasterCarInfoActivity car = next(activity, MasterCarInfoActivity.class);

        tapCell(car.findViewById(R.id.gv_category), "变速箱油");
        SpeedListActivity gearboxes = next(car, SpeedListActivity.class);
        RecyclerView list = gearboxes.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("MQ200-5F（0AF）", "MQ200-5F（02T）"), texts(list, R.id.tv_speed_name));
        click(rows(list).get(0).findViewById(R.id.rl_speed_item_root));

        SpeedDetailActivity detail = next(gearboxes, SpeedDetailActivity.class);
        assertEquals("5速手动 / 5", text(detail, R.id.tv_gearbox_type_number));
        assertEquals("MQ200-5F（0AF）", text(detail, R.id.tv_gearbox_type));
        assertEquals("G 060 726 A2", text(detail, R.id.tv_gearbox_oil));
        // 2.0L of oil at ¥68.00 a litre, and ¥150.00 of labour.
        assertEquals("¥286.00", text(detail, R.id.tv_total_amount));
        // The total asserted above is 2.0 × 68.00 = 136.00 for the oil plus this 150.00 of labour,
        // giving 286.00.
        assertEquals("¥150.00", text(detail, R.id.tv_workPrice));
        click(detail.findViewById(R.id.tv_gearbox_oil));
        GoodsDetailActivity goods = next(detail, GoodsDetailActivity.class);
        assertTrue(goods.getIntent().getIntExtra("goodsId", 0) > 0);
    }

    @Test
    public void theCarsLampsAreShown() {
        MasterCarInfoActivity car = carPage(LAVIDA_VIN, 0);
        tapCell(car.findViewById(R.id.gv_category), "车灯");
        LightDetailActivity lamps = next(car, LightDetailActivity.class);
        assertEquals("大众 朗逸 2018款 1.5L 自动舒适版", text(lamps, R.id.tv_car_model));
        assertEquals("H7", text(lamps, R.id.tv_low_beam_light));
        assertEquals("H8", text(lamps, R.id.tv_fog_light));
        assertEquals("远近光分体", text(lamps, R.id.tv_remark));
        // With lamp data present, the empty notice stays hidden; compare the last test, where it
        // shows.
        assertEquals(View.GONE, lamps.findViewById(R.id.tv_info_empty).getVisibility());
    }

    @Test
    public void the4sPricesOfTheCarsMaintenanceAreShownWithTheirParts() {
        MasterCarInfoActivity car = carPage(LAVIDA_VIN, 0);
        click(car.findViewById(R.id.tv_4s_price));
        MaintenancePriceActivity prices = next(car, MaintenancePriceActivity.class);
        ListView types = prices.findViewById(R.id.listview);
        assertEquals(Arrays.asList("保养项目", "检查项目"), texts(types, R.id.tv_cate_title));
        // Each maintenance type row holds its own grid of items; the first type's grid is built
        // from the adapter to read its cells.
        GridView items = types.getAdapter().getView(0, null, types).findViewById(R.id.gridview);
        View oilFilter = items.getAdapter().getView(1, null, items);
        assertEquals("更换机油滤清器", ((TextView) oilFilter.findViewById(R.id.tv_item_name)).getText().toString());
        assertEquals("¥68.00x1个", ((TextView) oilFilter.findViewById(R.id.tv_item_price)).getText().toString());

        View oilChange = items.getAdapter().getView(0, null, items);
        // The oil change item shows a "查看价格" link instead of a price and opens a page with its
        // parts. The oil filter's price is shown inline as unit price times quantity.
        assertEquals("查看价格", ((TextView) oilChange.findViewById(R.id.tv_item_price)).getText().toString());
        click(oilChange.findViewById(R.id.tv_item_price));
        MaintenanceMorePriceActivity more = next(prices, MaintenanceMorePriceActivity.class);
        RecyclerView parts = more.findViewById(R.id.recyclerView);
        // The second part row has no OE number, and it is priced per time (¥80.00x1次) rather than
        // per litre, so its OE text is empty.
        assertEquals(Arrays.asList("G 052 195 M4", ""), texts(parts, R.id.tv_oe));
        assertEquals(Arrays.asList("¥95.00x4L", "¥80.00x1次"), texts(parts, R.id.tv_price));
    }

    @Test
    public void theMaintenancePlanIsShownByMileageAndByMonths() {
        MasterCarInfoActivity car = carPage(LAVIDA_VIN, 0);
        click(car.findViewById(R.id.tv_car_maintenance));
        MasterCarMaintenanceActivity plan = next(car, MasterCarMaintenanceActivity.class);
        ListView items = plan.findViewById(R.id.listView);
        assertEquals("更换机油", items.getAdapter().getItem(1));
        assertEquals(9, items.getAdapter().getCount());
        // The column count follows from the longest interval: 60000 km / 5000 km = 12 columns.
        RecyclerView columns = plan.findViewById(R.id.rightListView);
        // Every 5000 km up to the longest interval, 60000 km.
        assertEquals(12, columns.getAdapter().getItemCount());

        // The same adapter is switched to month columns: 48 months / 6 = 8.
        click(plan.findViewById(R.id.tv_month));
        assertTrue(plan.findViewById(R.id.tv_month).isSelected());
        // Every 6 months up to the longest interval, 48 months.
        assertEquals(8, columns.getAdapter().getItemCount());
    }

    @Test
    public void theOeAssemblyPicturesOfACategoryAndTheirPartsAreShown() {
        MasterCarInfoActivity car = carPage(COROLLA_VIN, 1);
        tapCell(car.findViewById(R.id.gv_category), "保养件");
        AllCategoryActivity categories = next(car, AllCategoryActivity.class);
        ListView list = categories.findViewById(R.id.listview);
        // The first category row is built from the adapter; it holds a nested list of
        // subcategories, shown expanded.
        View upkeep = list.getAdapter().getView(0, null, list);
        ListView subs = upkeep.findViewById(R.id.slv_category);
        assertEquals(View.VISIBLE, subs.getVisibility());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < subs.getAdapter().getCount(); i++) {
            names.add(((TextView) subs.getAdapter().getView(i, null, subs).findViewById(R.id.tv_node_name))
                    .getText().toString());
        }
        assertEquals(Arrays.asList("润滑油", "变速箱油", "机油滤清器", "空气滤清器"), names);
        // Index 2 is the oil filter subcategory, which opens its list of assembly pictures.
        click(subs.getAdapter().getView(2, null, subs).findViewById(R.id.rl_category));

        OEPicListActivity pictures = next(categories, OEPicListActivity.class);
        assertEquals("机油滤清器", text(pictures, R.id.tv_cate_name));
        RecyclerView picList = pictures.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("机油滤清器"), texts(picList, R.id.tv_pic_name));
        click(rows(picList).get(0).findViewById(R.id.ll_item_pic));

        OEPartsActivity parts = next(pictures, OEPartsActivity.class);
        RecyclerView table = parts.findViewById(R.id.listview);
        RecyclerView.Adapter adapter = table.getAdapter();
        assertEquals(4, adapter.getItemCount());
        // Each adapter item of the parts table is a column, so position 1 is built and bound
        // directly with the adapter instead of being laid out. Its cells under ll_item are one
        // header plus one cell per part.
        RecyclerView.ViewHolder oeColumn = adapter.createViewHolder(table, adapter.getItemViewType(1));
        adapter.bindViewHolder(oeColumn, 1);
        List<String> column = new ArrayList<>();
        ViewGroup cells = (ViewGroup) oeColumn.itemView.findViewById(R.id.ll_item);
        for (int i = 0; i < cells.getChildCount(); i++) {
            column.add(((TextView) cells.getChildAt(i).findViewById(R.id.tv_text)).getText().toString());
        }
        assertEquals(Arrays.asList("零件号", "90915-YZZN1", "90430-12031"), column);
    }

    @Test
    public void missingLampAndGearboxOilDataIsToldOnTheirPages() {
        QueryMasterActivity activity = openQueryMaster();
        typeVin(entry(activity, 0), LAVIDA_2019_VIN);
        MasterSelectCarListActivity pick = next(activity, MasterSelectCarListActivity.class);
        click(rows((RecyclerView) pick.findViewById(R.id.recyclerView)).get(0).findViewById(R.id.rl_item));
        MasterCarInfoActivity car = next(activity, MasterCarInfoActivity.class);

        tapCell(car.findViewById(R.id.gv_category), "车灯");
        LightDetailActivity lamps = next(car, LightDetailActivity.class);
        // This model has no lamp data: a toast says so, the empty notice shows and each lamp field
        // falls back to "-".
        assertEquals("暂无该车型的车灯信息", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, lamps.findViewById(R.id.tv_info_empty).getVisibility());
        assertEquals("-", text(lamps, R.id.tv_low_beam_light));

        tapCell(car.findViewById(R.id.gv_category), "变速箱油");
        SpeedListActivity gearboxes = next(car, SpeedListActivity.class);
        // The second gearbox row has no oil data, so the detail hides the gearbox info block and
        // shows the tv_gearbox_perfect view instead.
        click(rows((RecyclerView) gearboxes.findViewById(R.id.recyclerView)).get(1)
                .findViewById(R.id.rl_speed_item_root));
        SpeedDetailActivity detail = next(gearboxes, SpeedDetailActivity.class);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_gearbox_info).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_gearbox_perfect).getVisibility());
        click(detail.findViewById(R.id.tv_gearbox_oil));
        // With no product behind the oil, the tap only shows a toast and starts nothing.
        assertEquals("未获取到商品信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
