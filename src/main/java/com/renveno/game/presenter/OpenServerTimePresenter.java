/*
 * Presenter for server opening times that also manages reminder events in the device calendar. It
 * fetches the opening times for one game through OpenServerTimeModel and reports them to the view.
 * Adding a reminder inserts a calendar event, tells a MyCalendarEventListener the row position,
 * and records the event text in KSPManager. Deleting clears that record, finds the event matching
 * start, end and description, and deletes it by id. The calendar methods show toasts directly
 * instead of going through the view.
 */
package com.renveno.game.presenter;

import android.content.Context;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KSPManager;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.bean.response.GameOpeningTimeResponse;
import com.renveno.game.calendarprovider.calendar.CalendarEvent;
import com.renveno.game.calendarprovider.calendar.CalendarProviderManager;
import com.renveno.game.contract.OpenServerTimeContract;
import com.renveno.game.model.OpenServerTimeModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OpenServerTimePresenter extends BasePresenter<OpenServerTimeContract.View, OpenServerTimeModel> implements OpenServerTimeContract.Presenter {


    @Override
    public IModel createModel() {
        return new OpenServerTimeModel();
    }

    @Override
    public void getOpenServerTime(String gameId) {
        mModel.getOpenServerTime(gameId)
                .compose(TransformersFactory.commonTransformer(getView()))
                .subscribe(new LObserver<Optional<GameOpeningTimeResponse>>() {
                    @Override
                    public void onError(ResponeThrowable throwable) {
                        getView().getOpenServerTimeError(throwable.getLMessage());
                    }

                    @Override
                    public void onNext(Optional<GameOpeningTimeResponse> optional) {
                        getView().getOpenServerTimeSuccess(optional.getIncludeNull());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().getOpenServerTimeStart();
                    }
                });
    }

    public void setCalendarEvent(Context mContext, long begin, long end, String title, String text, String url, int position, MyCalendarEventListener calendarEventListener) {
        // Only the result codes 0, -1 and -2 are handled; any other code shows no toast and does
        // not call the listener.
        int result = CalendarProviderManager.addCalendarEvent(mContext, new CalendarEvent(title, text, url, begin, end, 0, null));
        if (result == 0) {
            calendarEventListener.add(position);
            // The event text is stored as both key and value, so KSPManager serves as a record of
            // texts that have reminders; CalendarEventDelete removes the same key.
            KSPManager.getInstance().putString(text, text);
            BaseProvider.provideToast().show(mContext, "添加成功，开服前5分钟会收到提醒");
        } else if (result == -1) {
            BaseProvider.provideToast().show(mContext, "插入日历失败");
        } else if (result == -2) {
            BaseProvider.provideToast().show(mContext, "没有日历权限");
        }
    }

    public List<CalendarEvent> SelectCalendarEvent(Context mContext) {
        // A null query result becomes an empty list, so callers can iterate without a null check.
        List<CalendarEvent> calendarEventList = CalendarProviderManager.queryAccountEvent(mContext, CalendarProviderManager.obtainCalendarAccountID(mContext));
        if (calendarEventList != null) {
            return calendarEventList;
        } else {
            return new ArrayList<>();
        }
    }


    public void CalendarEventDelete(Context mContext, long begin, long end, String eventText, int position, MyCalendarEventListener calendarEventListener) {
        List<CalendarEvent> list = CalendarProviderManager.queryAccountEvent(mContext, CalendarProviderManager.obtainCalendarAccountID(mContext));
        // The stored text is removed before the query, so it is cleared even when the query
        // returns null or no event matches.
        KSPManager.getInstance().remove(eventText);
        if (list != null) {
            if (list.size() == 0) {
                BaseProvider.provideToast().show(mContext, "没有日历事件可以删除");
            } else {
                long eventId = -1;
                // The loop does not stop at the first match: if several events share the same
                // begin, end and description, the id of the last one is used.
                for (int x = 0; x < list.size(); x++) {
                    if (begin == list.get(x).getStart() && end == list.get(x).getEnd()) {
                        if (eventText.equals(list.get(x).getDescription())) {
                            eventId = list.get(x).getId();
                        }
                    }
                }
                // eventId stays -1 when nothing matched; the listener still gets delete(position)
                // in that case, so the row loses its reminder even though the calendar had nothing
                // to remove.
                if (eventId != -1) {
                    int delete = CalendarProviderManager.deleteCalendarEvent(mContext, eventId);
                    // Only -2 is treated as a failure; any other return value is reported to the
                    // listener and shown as a successful cancel.
                    if (delete == -2) {
                        BaseProvider.provideToast().show(mContext, "没有日历权限");
                    } else {
                        calendarEventListener.delete(position);
                        BaseProvider.provideToast().show(mContext, "取消提醒成功");
                    }
                } else {
                    calendarEventListener.delete(position);
                    BaseProvider.provideToast().show(mContext, "日历不存在");
                }
            }
        } else {
            BaseProvider.provideToast().show(mContext, "查询日历失败");
        }
    }

    /**
     * Callback for the row whose reminder changed; position is passed through unchanged from
     * setCalendarEvent and CalendarEventDelete.
     */
    public interface MyCalendarEventListener {
        void add(int position);

        void delete(int position);
    }
}
