/*
 * Shows the refund and change rules of a train order in two text views; the rules arrive as two
 * lists under the "return_rules" and "change_rules" extras.
 */
package com.meltevex.trip.ui.orderdetail;

import android.os.Bundle;
import android.view.View;

import com.meltevex.trip.entity.dto.TrainOrderDetail;

import app.ui.base.BaseActivity;
import app.ui.binding.TrainOrderPolicyBinding;

import java.util.List;

public class TrainOrderPolicyActivity extends BaseActivity {

    public TrainOrderPolicyBinding binding;

    public List<TrainOrderDetail.Rules> returnRules;

    public List<TrainOrderDetail.Rules> changeRules;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TrainOrderPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both extras must be present, because a missing list makes its loop below throw
        // NullPointerException; an empty list leaves its text view blank.
        returnRules = (List<TrainOrderDetail.Rules>) getIntent().getSerializableExtra("return_rules");
        changeRules = (List<TrainOrderDetail.Rules>) getIntent().getSerializableExtra("change_rules");

        binding.titleBar.backIcon.setOnClickListener(v -> onBackClick(v));
        binding.titleBar.titleText.setText("退改规则");

        // Only the remark of the first rule in each list is shown
        StringBuilder text = new StringBuilder();
        boolean firstOne = true;
        // The flag stops the loop after the first element, so this reads element 0 when the list
        // is non-empty.
        for (TrainOrderDetail.Rules rules : returnRules) {
            if (!firstOne) {
                break;
            }
            firstOne = false;
            text.append(rules.getRemark());
        }
        binding.returnText.setText(text.toString());

        text = new StringBuilder();
        firstOne = true;
        for (TrainOrderDetail.Rules rules : changeRules) {
            if (!firstOne) {
                break;
            }
            firstOne = false;
            text.append(rules.getRemark());
        }
        binding.changeText.setText(text.toString());

    }

    private void onBackClick(View view) {
        finish();
    }
}
