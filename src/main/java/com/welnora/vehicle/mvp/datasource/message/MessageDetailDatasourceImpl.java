/*
 * Data source for the message detail screen that adds no requests of its own: it only hands the
 * activity lifecycle provider to BaseDataSourceImpl, so all of its behaviour comes from that base
 * class.
 */
package com.welnora.vehicle.mvp.datasource.message;

import com.welnora.vehicle.mvp.contract.message.MessageDetailContract;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 功    能：消息详情界面
 */
public class MessageDetailDatasourceImpl extends BaseDataSourceImpl
        implements MessageDetailContract.DataSource {

    public MessageDetailDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }
}
