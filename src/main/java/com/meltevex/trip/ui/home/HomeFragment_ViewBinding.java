/*
 * Connects the clickable views of a HomeFragment layout to two click handlers on that fragment, in
 * the form of a ButterKnife binder. The constructor looks up each view by id in the given root
 * view, keeps it in a field and installs a debouncing listener that forwards the clicked View to
 * target.onViewClick, or to target.onTabViewClick for the last four. unbind reverses this by
 * clearing every listener and field. The constructor needs the inflated fragment layout as its
 * root, and unbind may run only once per binding.
 */
package com.meltevex.trip.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltevex.trip.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to tell that it already ran.
     */
    public HomeFragment target;
    /**
     * Each view field is kept so unbind can reach the view again to remove its listener; nothing
     * else in this class reads these fields.
     */
    public View tvTourstClass;
    public View tvRoundTourstClass;
    public View tvSelectDaySingle;
    public View tvStartLocation;
    public View tvSelectDayRound;
    public View tvSelectDayRound2;
    public View tvSelectDayTrain;
    public View tvEndLocation;
    public View tvEndLocationRound;
    public View tvStartLocationRound;
    public View tvStartLocationTrain;
    public View tvEndLocationTrain;
    public View tvCompanySingle;
    public View tvCompanyNameSingle;
    public View tvCompanyRound;
    public View tvCompanyNameRound;
    public View tvCompanyTrain;
    public View tvCompanyNameTrain;
    public View tvCompanyNamePnr;
    public View tvCompanyPnr;
    public View tvCheckAirSingle;
    public View tvCheckAirRound;
    public View tvCheckTrain;
    public View tvLeadIn;
    /**
     * The ll and iv fields below follow the same rule as the tv fields; the prefix changes nothing
     * in how they are bound.
     */
    public View llCarryChildren;
    public View llCarryBaby;
    public View llCarryChildrenRound;
    public View llCarryBabyRound;
    public View tvThirdNum;
    public View tvThirdNumSingle;
    public View tvThirdNumRound;
    public View llOnlyHighTrain;
    public View ivArrowOrClearThirdSingle;
    public View ivArrowOrClearThirdRound;
    public View ivArrowOrClearThirdPnr;
    /**
     * These last four fields are the only views whose clicks are routed to onTabViewClick instead
     * of onViewClick.
     */
    public View llSinglePassengerTicket;
    public View llComeGoPassengerTicket;
    public View llTrainTicket;
    public View llPnrIn;

    /**
     * source must be a view whose hierarchy contains every id looked up below; the lookups run in
     * the order written and stop at the first missing id.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Reused for every lookup, so only the named fields keep a reference to each view.
        View view;
        // findRequiredView throws IllegalStateException when the id is absent from source; the
        // description string only names the handler for that message and does not choose which
        // method runs, which is fixed by the call inside doClick.
        view = Utils.findRequiredView(source, R.id.tv_tourst_class, "method 'onViewClick'");
        tvTourstClass = view;
        // Each view gets its own listener instance, but ButterKnife's DebouncingOnClickListener
        // blocks clicks through one flag shared by all instances, re-enabled by a post to the main
        // thread, so a burst of taps across any of these views reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Here target is the constructor parameter captured by the anonymous class, not
                // the field, so nulling the field in unbind does not stop this call; that is why
                // unbind also removes each listener.
                target.onViewClick(v);
            }
        });
        // Every onViewClick view forwards itself as v, so inside onViewClick the View, through its
        // id, is the only way to tell these sources apart.
        view = Utils.findRequiredView(source, R.id.tv_round_tourst_class, "method 'onViewClick'");
        tvRoundTourstClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The remaining blocks repeat the same three steps (look up, store, attach a forwarding
        // listener), with only the id and field changing.
        view = Utils.findRequiredView(source, R.id.tv_select_day_single, "method 'onViewClick'");
        tvSelectDaySingle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Adding a clickable view takes three edits: a field, a block here, and a listener clear
        // plus field clear in unbind; without the unbind part its listener would keep holding the
        // fragment.
        view = Utils.findRequiredView(source, R.id.tv_start_location, "method 'onViewClick'");
        tvStartLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_day_round, "method 'onViewClick'");
        tvSelectDayRound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // tv_select_day_round2 is an id separate from tv_select_day_round, with its own field and
        // listener, though both call the same onViewClick.
        view = Utils.findRequiredView(source, R.id.tv_select_day_round2, "method 'onViewClick'");
        tvSelectDayRound2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_day_train, "method 'onViewClick'");
        tvSelectDayTrain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_location, "method 'onViewClick'");
        tvEndLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_location_round, "method 'onViewClick'");
        tvEndLocationRound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_location_round, "method 'onViewClick'");
        tvStartLocationRound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_location_train, "method 'onViewClick'");
        tvStartLocationTrain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_location_train, "method 'onViewClick'");
        tvEndLocationTrain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The company views for each suffix are bound the same way; which action a click triggers
        // is decided in the fragment's handler, not here.
        view = Utils.findRequiredView(source, R.id.tv_company_single, "method 'onViewClick'");
        tvCompanySingle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company_name_single, "method 'onViewClick'");
        tvCompanyNameSingle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company_round, "method 'onViewClick'");
        tvCompanyRound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company_name_round, "method 'onViewClick'");
        tvCompanyNameRound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company_train, "method 'onViewClick'");
        tvCompanyTrain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company_name_train, "method 'onViewClick'");
        tvCompanyNameTrain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company_name_pnr, "method 'onViewClick'");
        tvCompanyNamePnr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company_pnr, "method 'onViewClick'");
        tvCompanyPnr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_air_single, "method 'onViewClick'");
        tvCheckAirSingle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_air_round, "method 'onViewClick'");
        tvCheckAirRound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_train, "method 'onViewClick'");
        tvCheckTrain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lead_in, "method 'onViewClick'");
        tvLeadIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The ll_carry_* ids are containers rather than text views, but they are bound exactly
        // like the text views and also reach onViewClick.
        view = Utils.findRequiredView(source, R.id.ll_carry_children, "method 'onViewClick'");
        llCarryChildren = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_carry_baby, "method 'onViewClick'");
        llCarryBaby = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_carry_children_round, "method 'onViewClick'");
        llCarryChildrenRound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_carry_baby_round, "method 'onViewClick'");
        llCarryBabyRound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // tv_third_num has no suffix while its siblings end in _single and _round; all three are
        // separate ids, each needing its own block and its own clear in unbind.
        view = Utils.findRequiredView(source, R.id.tv_third_num, "method 'onViewClick'");
        tvThirdNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_third_num_single, "method 'onViewClick'");
        tvThirdNumSingle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_third_num_round, "method 'onViewClick'");
        tvThirdNumRound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_only_high_train, "method 'onViewClick'");
        llOnlyHighTrain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The iv_arrow_or_clear_third_* views also forward to onViewClick; this class applies no
        // behaviour of its own to any of them.
        view = Utils.findRequiredView(source, R.id.iv_arrow_or_clear_third_single, "method 'onViewClick'");
        ivArrowOrClearThirdSingle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_arrow_or_clear_third_round, "method 'onViewClick'");
        ivArrowOrClearThirdRound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_arrow_or_clear_third_pnr, "method 'onViewClick'");
        ivArrowOrClearThirdPnr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // From here on both the description and the forwarded method switch to onTabViewClick;
        // lookup, storage and debouncing stay the same.
        view = Utils.findRequiredView(source, R.id.ll_single_passenger_ticket, "method 'onTabViewClick'");
        llSinglePassengerTicket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_come_go_passenger_ticket, "method 'onTabViewClick'");
        llComeGoPassengerTicket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_train_ticket, "method 'onTabViewClick'");
        llTrainTicket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pnr_in, "method 'onTabViewClick'");
        llPnrIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabViewClick(v);
            }
        });
    }

    /**
     * Must run at most once and only after the constructor completed, since every field below is
     * dereferenced without a null check.
     */
    @Override
    public void unbind() {
        // A repeated call throws rather than doing nothing, because target is already null after
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so the guard above catches any repeat call.
        target = null;

        // Each view needs both steps: removing the listener drops the anonymous class and, with
        // it, the captured fragment, while nulling the field drops this binding's hold on the
        // view.
        tvTourstClass.setOnClickListener(null);
        tvTourstClass = null;
        tvRoundTourstClass.setOnClickListener(null);
        tvRoundTourstClass = null;
        tvSelectDaySingle.setOnClickListener(null);
        tvSelectDaySingle = null;
        tvStartLocation.setOnClickListener(null);
        tvStartLocation = null;
        tvSelectDayRound.setOnClickListener(null);
        tvSelectDayRound = null;
        tvSelectDayRound2.setOnClickListener(null);
        tvSelectDayRound2 = null;
        tvSelectDayTrain.setOnClickListener(null);
        tvSelectDayTrain = null;
        tvEndLocation.setOnClickListener(null);
        tvEndLocation = null;
        tvEndLocationRound.setOnClickListener(null);
        tvEndLocationRound = null;
        tvStartLocationRound.setOnClickListener(null);
        tvStartLocationRound = null;
        tvStartLocationTrain.setOnClickListener(null);
        tvStartLocationTrain = null;
        tvEndLocationTrain.setOnClickListener(null);
        tvEndLocationTrain = null;
        tvCompanySingle.setOnClickListener(null);
        tvCompanySingle = null;
        tvCompanyNameSingle.setOnClickListener(null);
        tvCompanyNameSingle = null;
        tvCompanyRound.setOnClickListener(null);
        tvCompanyRound = null;
        tvCompanyNameRound.setOnClickListener(null);
        tvCompanyNameRound = null;
        tvCompanyTrain.setOnClickListener(null);
        tvCompanyTrain = null;
        tvCompanyNameTrain.setOnClickListener(null);
        tvCompanyNameTrain = null;
        tvCompanyNamePnr.setOnClickListener(null);
        tvCompanyNamePnr = null;
        tvCompanyPnr.setOnClickListener(null);
        tvCompanyPnr = null;
        tvCheckAirSingle.setOnClickListener(null);
        tvCheckAirSingle = null;
        tvCheckAirRound.setOnClickListener(null);
        tvCheckAirRound = null;
        tvCheckTrain.setOnClickListener(null);
        tvCheckTrain = null;
        tvLeadIn.setOnClickListener(null);
        tvLeadIn = null;
        llCarryChildren.setOnClickListener(null);
        llCarryChildren = null;
        llCarryBaby.setOnClickListener(null);
        llCarryBaby = null;
        llCarryChildrenRound.setOnClickListener(null);
        llCarryChildrenRound = null;
        llCarryBabyRound.setOnClickListener(null);
        llCarryBabyRound = null;
        tvThirdNum.setOnClickListener(null);
        tvThirdNum = null;
        tvThirdNumSingle.setOnClickListener(null);
        tvThirdNumSingle = null;
        tvThirdNumRound.setOnClickListener(null);
        tvThirdNumRound = null;
        llOnlyHighTrain.setOnClickListener(null);
        llOnlyHighTrain = null;
        ivArrowOrClearThirdSingle.setOnClickListener(null);
        ivArrowOrClearThirdSingle = null;
        ivArrowOrClearThirdRound.setOnClickListener(null);
        ivArrowOrClearThirdRound = null;
        ivArrowOrClearThirdPnr.setOnClickListener(null);
        ivArrowOrClearThirdPnr = null;
        // The four onTabViewClick views are released the same way as the onViewClick ones.
        llSinglePassengerTicket.setOnClickListener(null);
        llSinglePassengerTicket = null;
        llComeGoPassengerTicket.setOnClickListener(null);
        llComeGoPassengerTicket = null;
        llTrainTicket.setOnClickListener(null);
        llTrainTicket = null;
        // After this last pair the binding holds no views, no listeners and no target, and any
        // further unbind call fails at the guard.
        llPnrIn.setOnClickListener(null);
        llPnrIn = null;
    }
}
