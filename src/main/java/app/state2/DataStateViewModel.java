/*
 * Base view model that holds a ResultState and a separate data value, each in its own
 * MutableStateFlow exposed through a StateFlowHolder, plus an event channel wrapped as a
 * ChannelFlow. Loading, error and data changes all build a new ResultState with ResultState.copy
 * and funnel through updateStateDefault into updateState, which writes the state flow first and
 * then the data flow. The LogTracker is resolved lazily through AppServiceProvider.
 */
package app.state2;

import ads.LogTracker;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import flows.ChannelFlow;
import flows.EventChannel;
import flows.FlowFactory;
import flows.MutableStateFlow;
import flows.StateFlowHolder;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import status.LoadingSeries;

import tasks.CoroutineTask;

import util.AppUtils;

public abstract class DataStateViewModel extends ViewModel {
    public final ResultState initialState;
    public final Object initialData;
    public final StateFlowHolder stateHolder;
    public final MutableStateFlow stateFlow;
    public final StateFlowHolder dataHolder;
    public final MutableStateFlow dataFlow;
    public final ChannelFlow events;
    public final EventChannel eventBuffer;
    public final Object lazyService;

    public DataStateViewModel(ResultState initialState, Object initialData) {
        this.initialState = initialState;
        this.initialData = initialData;
        this.stateFlow = FlowFactory.mutableStateFlow(initialState);
        this.stateHolder = new StateFlowHolder(stateFlow);
        this.dataFlow = FlowFactory.mutableStateFlow(initialData);
        this.dataHolder = new StateFlowHolder(dataFlow);
        EventChannel channel = FlowFactory.channel(7, null);
        this.eventBuffer = channel;
        this.events = new ChannelFlow(channel);
        // SYNCHRONIZED mode runs AppServiceProvider only once, on the first getService, even under
        // concurrent first calls; Koin therefore only has to be started before that call.
        this.lazyService = AppUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, new AppServiceProvider());
    }

    public final LogTracker getService() {
        return (LogTracker) ((Lazy) lazyService).getValue();
    }

    public final void fetchData(Object params) {
        // The task runs in viewModelScope, which is cancelled when the view model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new CoroutineTask(this, params, null, 22), 3);
    }

    public final void startLoading() {
        // Copy mask 6 keeps data and datas and replaces only loadingState; outer mask 2 keeps the
        // current data value.
        updateStateDefault(this, ResultState.copy((ResultState) stateHolder.flow.getValue(), LoadingSeries.START, null, null, 6), null, 2);
    }

    public final void stopLoading() {
        updateStateDefault(this, ResultState.copy((ResultState) stateHolder.flow.getValue(), LoadingSeries.STOP, null, null, 6), null, 2);
    }

    public final void setError(Object error) {
        // Mask 5 keeps loadingState and datas, so the error becomes the state's data field.
        updateStateDefault(this, ResultState.copy((ResultState) stateHolder.flow.getValue(), null, error, null, 5), null, 2);
    }

    public final void updateState(ResultState newDataState, Object newData) {
        Intrinsics.checkNotNullParameter(newDataState, "newDataState");
        MutableStateFlow flow;
        Object old;
        // Compare-and-set retry loop: it rereads the current value until the swap succeeds, so the
        // new value replaces whatever was there.
        do {
            flow = stateFlow;
            old = flow.getValue();
        } while (!flow.compareAndSet(old, newDataState));

        // The data flow is set only after the state flow, as a second independent step, so a
        // collector can see the new state alongside the old data in between.
        do {
            flow = dataFlow;
            old = flow.getValue();
        } while (!flow.compareAndSet(old, newData));
    }

    // Bit 1 keeps the current state, bit 2 keeps the current data
    public static void updateStateDefault(DataStateViewModel viewModel, ResultState newState, Object newData, int mask) {
        if ((mask & 1) != 0) newState = (ResultState) viewModel.stateHolder.flow.getValue();
        if ((mask & 2) != 0) newData = viewModel.dataHolder.flow.getValue();
        viewModel.updateState(newState, newData);
    }

    public final void updateData(Object newData) {
        // Mask 1 keeps the current ResultState, so only the data flow gets a new value.
        updateStateDefault(this, null, newData, 1);
    }
}
