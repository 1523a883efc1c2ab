package app.results;

import al.m_2;

import zk.a_2;

// Returns one of three values of the fragment's requireActivity() result, picked by kind
public final class CupSettingsSupplier extends m_2 implements a_2 {
    public final int kind;
    public final TableLeagueFragment fragment;

    /**
     * Kind is fixed at construction, so one instance always yields the same accessor.
     */
    public CupSettingsSupplier(TableLeagueFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        // Kinds other than 0 and 1 all map to the factory, so a bad kind never throws.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
