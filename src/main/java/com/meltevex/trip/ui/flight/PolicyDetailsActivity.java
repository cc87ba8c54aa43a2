/*
 * Shows a fare policy passed in by start() under "policyBean", on two tabs. One tab shows return
 * and change rules (the default); the other shows luggage rules. initViews stores the views in
 * fields, sets the default tab, wires the tab clicks, and then calls bindRules. bindRules fills
 * each list that has rules and hides the return or change section when it has none.
 */
package com.meltevex.trip.ui.flight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.LuggageAdapter;
import app.ui.adapter.ReturnChangeAdapter;
import app.ui.adapter.ReturnRuleAdapter;
import app.ui.binding.PolicyDetailsBinding;
import app.ui.base.BaseActivity;

import com.meltevex.trip.entity.bean.AppLuggageDInfo;
import com.meltevex.trip.entity.bean.PolicyBean;
import com.meltevex.trip.entity.req.AppChangeRuleDInfo;
import com.meltevex.trip.entity.req.AppReturnRuleDInfo;

import java.util.Collections;
import java.util.List;

//退改签政策
public class PolicyDetailsActivity extends BaseActivity {

    public PolicyDetailsBinding binding;
    public PolicyBean policy;//政策信息
    /**
     * The empty lists are only initial values; bindRules replaces all three with the policy's
     * lists.
     */
    public List<AppLuggageDInfo>  luggageRules = Collections.emptyList();//行李信息
    public List<AppChangeRuleDInfo> changeRules = Collections.emptyList();
    public List<AppReturnRuleDInfo> returnRules = Collections.emptyList();

    /**
     * 传递政策跳转
     */
    public static void start(Context context, PolicyBean bean) {
        Intent intent = new Intent(context, PolicyDetailsActivity.class);
        intent.putExtra("policyBean", bean);
        context.startActivity(intent);
    }

    public RecyclerView returnRulesList;
    public RecyclerView luggageList;
    public RecyclerView changeRulesList;
    public LinearLayout changeRulesContainer;
    public LinearLayout returnRulesContainer;
    public View divider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PolicyDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent() != null) {
            policy = (PolicyBean) getIntent().getSerializableExtra("policyBean");
        }
        initViews();
    }

    public final void initViews() {
        // Both tab handlers share this title view and rename it when the tab switches.
        TextView tvListTitle = binding.tvListTitle1;
        divider = binding.viewChange;
        returnRulesList = binding.rvReturn;
        changeRulesContainer = binding.llChange;
        changeRulesList = binding.rvChange;
        returnRulesContainer = binding.llRetrun;
        View viewAnother = binding.viewAnother;
        LinearLayout llAnother = binding.llAnother;
        RecyclerView rvAnother = binding.rvAnoter;
        luggageList = binding.rvLuggage;

        tvListTitle.setText("退订收费规则");
        binding.tvTabAir.setSelected(false);
        // tvTabTrain marks the return and change rules tab, which is the one shown by default.
        binding.tvTabTrain.setSelected(true);
        divider.setVisibility(View.VISIBLE);
        changeRulesContainer.setVisibility(View.VISIBLE);
        changeRulesList.setVisibility(View.VISIBLE);
        returnRulesList.setVisibility(View.VISIBLE);
        returnRulesContainer.setVisibility(View.VISIBLE);
        luggageList.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(this::onBackClick);
        // tvTabAir switches to luggage rules and tvTabTrain switches back to return and change
        // rules.
        binding.tvTabAir.setOnClickListener(v->showLuggageRules(tvListTitle,v));
        binding.tvTabTrain.setOnClickListener(v->showRefundRules(tvListTitle,v));
        bindRules();
    }

    private void onBackClick(View v) {
        finish();
    }
    //展示行李规定
    private void showLuggageRules(TextView tvListTitle,View v) {
        // Hides every return and change view, including the divider, and shows only the luggage
        // list.
        tvListTitle.setText("免费行李规定");
        binding.tvTabAir.setSelected(true);
        binding.tvTabTrain.setSelected(false);
        divider.setVisibility(View.GONE);
        changeRulesContainer.setVisibility(View.GONE);
        changeRulesList.setVisibility(View.GONE);
        luggageList.setVisibility(View.VISIBLE);
        returnRulesList.setVisibility(View.GONE);
        returnRulesContainer.setVisibility(View.GONE);
    }
    //退改签规则
    private void showRefundRules(TextView tvListTitle,View v) {
        // Sets every return and change view visible, whether or not bindRules hid it for having no
        // rules.
        tvListTitle.setText("退订收费规则");
        binding.tvTabAir.setSelected(false);
        binding.tvTabTrain.setSelected(true);
        divider.setVisibility(View.VISIBLE);
        changeRulesContainer.setVisibility(View.VISIBLE);
        changeRulesList.setVisibility(View.VISIBLE);
        returnRulesList.setVisibility(View.VISIBLE);
        returnRulesContainer.setVisibility(View.VISIBLE);
        luggageList.setVisibility(View.GONE);
    }

    /**
     * Requires a non-null policy, and each of its three lists must be non-null because size() is
     * called on them.
     */
    public final void bindRules() {
        luggageRules = policy.getLuggageRules();
        changeRules = policy.getChangeRules();
        returnRules = policy.getReturnRules();
        // An empty luggage list gets no adapter, but its visibility is left to the tab handlers.
        if (luggageRules.size() > 0) {
            luggageList.setLayoutManager(new LinearLayoutManager(hostContext));
            LuggageAdapter adapter = new LuggageAdapter(luggageRules);
            luggageList.setAdapter(adapter);
        }

        if (returnRules.size() > 0) {
            returnRulesList.setLayoutManager(new LinearLayoutManager(hostContext));
            ReturnRuleAdapter adapter = new ReturnRuleAdapter(returnRules);
            returnRulesList.setAdapter(adapter);
        } else {
            // The divider is hidden when either rule list is empty. For example, no return rules
            // and 2 change rules leaves only the change section, with no divider.
            returnRulesContainer.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            returnRulesList.setVisibility(View.GONE);
        }

        if (changeRules.size() > 0) {
            changeRulesList.setLayoutManager(new LinearLayoutManager(hostContext));
            ReturnChangeAdapter adapter = new ReturnChangeAdapter(changeRules);
            changeRulesList.setAdapter(adapter);
        } else {
            changeRulesContainer.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            changeRulesList.setVisibility(View.GONE);
        }
    }

}
