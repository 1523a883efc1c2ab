/*
 * Shows a vertical list of ad units in a RecyclerView. onCreateView inflates the layout and
 * onViewCreated finds the recycler; onActivityCreated then reads index and type from the
 * arguments, wires a CancelEvent adapter over the items list and registers the fragment in
 * ButtonMode.listeners, and onDestroy unregisters it. The recycler must be found before
 * onActivityCreated runs, because that method uses it without a null check.
 */
package app.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AdapterListener;
import app.adapters.CancelEvent;

import app.callbacks.DispatchCallback;
import app.callbacks.ResultEvent;

import app.fragments.BaseFragment;
import app.fragments.Unit;

import app.registry.ButtonMode;

import java.util.ArrayList;

import zbr.pedro.panotournament.R;

public class AdUnitsFragment
        extends BaseFragment
{
    public ArrayList     items;
    public int          index;
    public RecyclerView  recyclerView;
    public int          type;
    @Override
    public final void onActivityCreated()
    {
        called = true;
        // Bundle.getInt returns 0 for a missing key, so an absent index or type becomes 0.
        Bundle m = arguments;
        this.index = m.getInt("index");
        this.type = m.getInt("type");
        this.items = new ArrayList();

        Unit activity = getHostActivity();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setLayoutManager(linearLayoutManager);
        CancelEvent adapter = new CancelEvent(activity, this.items, null);
        this.adapter = adapter;
        this.recyclerView.setAdapter(adapter);
        ButtonMode.listeners.add(this);
        // The host gets item events only if it implements AdapterListener; otherwise itemListener
        // is left as the adapter set it.
        if (AdapterListener.class.isInstance(activity)) {
            this.adapter.itemListener = (AdapterListener) activity;
        }
        this.adapter.clickHandler = new DispatchCallback(1, this);
        // Posts a ResultEvent of kind 3 to the UI thread, and only after the adapter, listeners
        // and registration are in place.
        getHostActivity().runOnUiThread(new ResultEvent(3, this));
    }
    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        this.recyclerView = view.findViewById(R.id.gmts_recycler);
    }
    @Override
    public final void onDestroy()
    {
        // Undoes the registration made in onActivityCreated, so the shared listener list no longer
        // holds this fragment once it is destroyed.
        ButtonMode.listeners.remove(this);
        called = true;
    }
    public CancelEvent adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.gmts_fragment_ad_units, container, false);
    }
}
