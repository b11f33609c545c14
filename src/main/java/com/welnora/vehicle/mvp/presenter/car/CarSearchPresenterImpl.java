/*
 * Keeps the car search history as one semicolon-joined string in SharedPreferences and shows it as
 * a list. getAllHistory splits the stored string for display, and clearAllHistory stores an empty
 * string. updateHistoryKey moves a key to the front, drops its older copy and trims the tail, then
 * saves the string and shows the new list.
 */
package com.welnora.vehicle.mvp.presenter.car;

import com.welnora.vehicle.mvp.contract.car.CarSearchContract;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CarSearchPresenterImpl implements CarSearchContract.Presenter {

    /**
     * Only entries whose index in the stored array is below this value survive an update. The new
     * key is then put in front of them.
     */
    private static final int HISTORY_TOTAL = 9;

    private CarSearchContract.ViewRenderer viewRenderer;
    private CarSearchContract.DataSource dataSource;

    public CarSearchPresenterImpl(CarSearchContract.ViewRenderer viewRenderer, CarSearchContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void getAllHistory() {
        String historySearchStr = SharedPreferencesUtils.getHistorySearchStr();
        if (StringUtils.isEmpty(historySearchStr)) {
            viewRenderer.emptySearchHistory();
            return;
        }
        List<String> list = new ArrayList<>();
        // String.split drops trailing empty strings, so a trailing semicolon adds no blank entry.
        String[] split = historySearchStr.split(";");
        for (int i = 0; i < split.length; i++) {
            String key = split[i];
            list.add(key);
        }
        viewRenderer.showSearchHistory(list);
    }

    @Override
    public void clearAllHistory() {
        SharedPreferencesUtils.setHistorySearchStr("");
        viewRenderer.emptySearchHistory();
    }

    @Override
    public void updateHistoryKey(String key) {
        List<String> list = new ArrayList<>();
        String historySearchStr = SharedPreferencesUtils.getHistorySearchStr();
        if (StringUtils.isEmpty(historySearchStr)) {
            list.add(key);
        } else {
            String[] split = historySearchStr.split(";");
            String temp = "";
            // Example: with "a;b;c" stored and key "b", the loop keeps a and c, so temp becomes
            // ";a;c". The list becomes [b, a, c] and "b;a;c" is saved.
            for (int i = 0; i < split.length; i++) {
                String item = split[i];
                if (!key.equals(item)) {
                    if (i < HISTORY_TOTAL) {
                        list.add(item);
                        temp = temp + ";" + item;
                    }
                }
            }
            list.add(0, key);
            key = key + temp;
        }
        SharedPreferencesUtils.setHistorySearchStr(key);
        viewRenderer.showSearchHistory(list);
    }
}
