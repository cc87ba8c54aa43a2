/*
 * Lets the user create or edit a traveller: names, birth date, sex, phone, remarks and any of six
 * identity documents, each shown as a removable card. onCreate reads a PassengerBean from the
 * intent and builds all six card layouts once through initCardViews. When the bean carries guest
 * info, it fills the fields and attaches a card for each document number that is set. addCardView
 * and removeCardView attach and detach cards by type code "1" to "6" and keep the shown flags in
 * step with the container. submit checks the visible fields, copies them into a new
 * CommitPassengerMesBean and sends it through the view model as an update or a new record; a
 * successful reply posts an event and closes the screen.
 */
package com.meltevex.trip.ui.guest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.CommitPassengerMesBean;
import com.meltevex.trip.entity.bean.PassengerBean;
import com.meltevex.trip.entity.events.EventEditPassengerSuccess;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.ui.comm.ChooseCountryActivity;
import com.meltevex.trip.widget.CommonPassengerView;
import com.meltevex.trip.widget.dialog.BottomDocumentTypeSelectDialog;

import org.greenrobot.eventbus.EventBus;

import app.ui.binding.EditPassengerBinding;
import app.ui.binding.ForeignPermitMessageBinding;
import app.ui.binding.HongkongPermitMessageBinding;
import app.ui.binding.HongkongResidenceMessageBinding;
import app.ui.binding.LayoutPassengerIdcardMessageBinding;
import app.ui.binding.PassportMessageBinding;
import app.ui.binding.TaiwanPermitBinding;
import app.ui.base.BaseActivity;
import app.guest.PassengerViewModel;
import app.common.ToastUtil;
import app.ui.birth.DatePickerPopup;

/**
 * Holds one binding, root layout and shown flag per document type. The layouts are inflated once
 * and reused, so text typed into a card survives removing and re-adding it.
 */
public class EditPassengerMesActivity extends BaseActivity {
    public EditPassengerBinding binding;
    public PassengerViewModel viewModel;
    public LayoutPassengerIdcardMessageBinding idCardBinding;
    public PassportMessageBinding passportBinding;
    public HongkongResidenceMessageBinding residenceBinding;
    public HongkongPermitMessageBinding hkPermitBinding;
    public TaiwanPermitBinding taiwanBinding;
    public ForeignPermitMessageBinding foreignBinding;

    /**
     * Root views of the six card bindings, created in initCardViews. They are detached views until
     * addCardView places them in llCardContainer.
     */
    public LinearLayout idCardLayout, passportLayout, residenceLayout, hkPermitLayout, taiwanLayout, foreignLayout;

    /**
     * Each flag is true exactly while its layout is a child of llCardContainer. submit reads these
     * flags to decide which cards to check and send, so a detached card's leftover text is
     * ignored.
     */
    public boolean idCardShown, passportShown, residenceShown, hkPermitShown, taiwanShown, foreignShown;

    public PassengerBean passanger;
    /**
     * Written only by submit, each flag recording whether that shown card had an empty required
     * field on the latest attempt; the foreign card checks its fields directly and has no flag.
     */
    public boolean idCardInvalid, hkResidenceInvalid, hkPermitInvalid, taiwanInvalid, passportInvalid;
    /**
     * Sex code sent with the record: 1 for male and 2 for female, matching the values the prefill
     * in onCreate compares against. It starts at 1, so male is sent unless the user or the prefill
     * picks otherwise.
     */
    public int sex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditPassengerBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(PassengerViewModel.class);
        View root = binding.getRoot();
        setContentView(root);
        // The extra is read without a later null check, so callers must supply a non-null bean, as
        // start does; the title, prefill and submit all dereference passanger.
        if (getIntent() != null){
            passanger = (PassengerBean) getIntent().getSerializableExtra("passengerbean");
        }

        binding.flAddPaper.setOnClickListener(this::onAddPaperClick);

        binding.passengerInfo.birthDate.setOnTextClickListener(() -> showBirthDatePicker());
        binding.titleBar.rightText.setVisibility(View.VISIBLE);
        binding.titleBar.backIcon.setOnClickListener(this::onBackClick);
        // A bean with no guest info means a new traveller. The same test in submit chooses
        // commitPassenger over updatePassenger, so the title and the submit path always agree.
        if (passanger.getGuestInfo() == null) {
            binding.titleBar.titleText.setText("新建旅客");
        } else {
            binding.titleBar.titleText.setText("编辑旅客");
        }
        binding.titleBar.rightText.setOnClickListener(this::onSubmitClick);
        binding.passengerInfo.sexLayout.maleCheck.setOnClickListener(this::onMaleSelected);
        binding.passengerInfo.sexLayout.femaleCheck.setOnClickListener(this::onFemaleSelected);
        // Must run before the prefill below, because addCardView attaches the layouts built here
        // and the prefill writes into their bindings.
        initCardViews();
        CommitPassengerMesBean bean = passanger.getGuestInfo();
        if (bean != null){
            binding.passengerInfo.fullnameView.setTextViewMes(bean.getPassengerNameCH());
            binding.passengerInfo.fullnamePinyinView.setTextViewMes(bean.getPassengerNameEN());
            binding.passengerInfo.birthDate.setTextViewMes(bean.getDateOfBirth());
            // Only 1 and 2 are handled; any other stored value leaves sex at its default of 1 and
            // the checkbox images as the layout set them.
            if (bean.getSex() == 1){
                sex = 1;
                binding.passengerInfo.sexLayout.maleCheck.setImageResource(R.drawable.chbox_select);
                binding.passengerInfo.sexLayout.femaleCheck.setImageResource(R.drawable.chbox_unselect);
            }else if (bean.getSex() == 2){
                sex = 2;
                binding.passengerInfo.sexLayout.maleCheck.setImageResource(R.drawable.chbox_unselect);
                binding.passengerInfo.sexLayout.femaleCheck.setImageResource(R.drawable.chbox_select);
            }
            binding.passengerInfo.phoneView.setTextViewMes(bean.getPersonMobile());
            binding.passengerInfo.remarksEdit.setText(bean.getPersonRemark());
            // Each document with a non-empty number gets its card attached and then filled. The
            // cards are therefore attached in this fixed order, not in the order the user first
            // added them.
            if (!TextUtils.isEmpty(bean.getIDCard())){
                addCardView("1");
                idCardBinding.cardCodeView.setTextViewMes(bean.getIDCard());
            }
            if (!TextUtils.isEmpty(bean.getHongKongMacaoPassId())){
                addCardView("2");
                residenceBinding.residenceCode.setTextViewMes(bean.getHongKongMacaoPassId());
                residenceBinding.residenceValid.setTextViewMes(bean.getHongKongMacaoPassInvalidDate());
            }
            if (!TextUtils.isEmpty(bean.getHongKongMacaoHomecomeId())){
                addCardView("3");
                hkPermitBinding.cvHongkongPermitCode.setTextViewMes(bean.getHongKongMacaoHomecomeId());
                hkPermitBinding.cvHongkongPermitValid.setTextViewMes(bean.getHongKongMacaoHomecomeInvalidDate());
            }
            if (!TextUtils.isEmpty(bean.getTaiwanPassId())){
                addCardView("4");
                taiwanBinding.cvTaiwanPermitCode.setTextViewMes(bean.getTaiwanPassId());
                taiwanBinding.cvTaiwanPermitValid.setTextViewMes(bean.getTaiwanPassInvalidDate());
            }
            if (!TextUtils.isEmpty(bean.getPassPortId())){
                addCardView("5");
                passportBinding.cardCode.setTextViewMes(bean.getPassPortId());
                passportBinding.cardValid.setTextViewMes(bean.getPassPortInvalidDate());
                passportBinding.cardCountry.setTextViewMes(bean.getPassPortCountry());
                passportBinding.cardIssueCountry.setTextViewMes(bean.getPassPortIssuer());
            }
            if (!TextUtils.isEmpty(bean.getPermanentResidenceForeignersId())) {
                addCardView("6");
                foreignBinding.cvForeignPermitCode.setTextViewMes(bean.getPermanentResidenceForeignersId());
                foreignBinding.cvForeignPermitValid.setTextViewMes(bean.getPermanentResidenceForeignersInvalidDate());
            }
        }
     }

    /**
     * Passes the bean as a Serializable extra under "passengerbean", the key onCreate reads back.
     * Pass a bean with guest info to edit an existing traveller, or one without to create a new
     * one.
     */
    public static void start(Context context, PassengerBean bean){
        Intent intent = new Intent(context,EditPassengerMesActivity.class);
        intent.putExtra("passengerbean",bean);
        context.startActivity(intent);
    }


    //判断哪种证件展示，添加证件时展示
    public final void addCardView(String cartType) {
        // The shown flag guards against adding a view that already has a parent, which
        // ViewGroup.addView rejects with an IllegalStateException. Choosing a type already on
        // screen is therefore a no-op, and an unknown code matches no case and changes nothing.
        switch (cartType) {
            case "1":    //身份证
                if (!idCardShown) {
                    binding.llCardContainer.addView(idCardLayout);
                    idCardShown = true;
                }
                break;
            case "2":    // 港澳台居民居住证
                if (!residenceShown) {
                    binding.llCardContainer.addView(residenceLayout);
                    residenceShown = true;
                }
                break;
            case "3":   //港澳居民来往内地通行证
                if (!hkPermitShown) {
                    binding.llCardContainer.addView(hkPermitLayout);
                    hkPermitShown = true;
                }
                break;
            case "4":  // 台湾居民来往大陆通行证
                if (!taiwanShown) {
                    binding.llCardContainer.addView(taiwanLayout);
                    taiwanShown = true;
                }
                break;
            case "5":  //护照
                if (!passportShown) {
                    binding.llCardContainer.addView(passportLayout);
                    passportShown = true;
                }
                break;
            case "6":    //外国人永久居留身份证
                if (!foreignShown) {
                    binding.llCardContainer.addView(foreignLayout);
                    foreignShown = true;
                }
                break;
        }
    }


    //判断哪种证件移除,点击删除时移除
    public final void removeCardView(String cardType) {
        // Mirrors addCardView: it detaches only when the flag says the layout is attached, then
        // clears the flag. The binding and its text are kept, so re-adding the same type shows the
        // earlier input again.
        switch (cardType) {
            case "1":    //身份证
                if (idCardShown) {
                    binding.llCardContainer.removeView(idCardLayout);
                    idCardShown = false;
                }
                break;
            case "2":    // 港澳台居民居住证
                if (residenceShown) {
                    binding.llCardContainer.removeView(residenceLayout);
                    residenceShown = false;
                }
                break;
            case "3":   //港澳居民来往内地通行证
                if (hkPermitShown) {
                    binding.llCardContainer.removeView(hkPermitLayout);
                    hkPermitShown = false;
                }
                break;
            case "4":  // 台湾居民来往大陆通行证
                if (taiwanShown) {
                    binding.llCardContainer.removeView(taiwanLayout);
                    taiwanShown = false;
                }
                break;
            case "5":  //护照
                if (passportShown) {
                    binding.llCardContainer.removeView(passportLayout);
                    passportShown = false;
                }
                break;
            case "6":    //外国人永久居留身份证
                if (foreignShown) {
                    binding.llCardContainer.removeView(foreignLayout);
                    foreignShown = false;
                }
                break;
        }
    }

    public final void initCardViews() {

        // Each card is inflated without a parent so addCardView can attach it later. The delete
        // icon on every card calls removeCardView with that card's type code.
        idCardLayout = (idCardBinding = LayoutPassengerIdcardMessageBinding.inflate(LayoutInflater.from(hostContext))).getRoot();
        idCardBinding.ivIdcardDelete.setOnClickListener(this::onRemoveIdCardClick);


        passportLayout = (passportBinding = PassportMessageBinding.inflate(LayoutInflater.from(hostContext))).getRoot();
        passportBinding.deleteIcon.setOnClickListener(this::onRemovePassportClick);
        // On the passport card, the validity field opens a date popup, and the nationality and
        // issuing-country fields each open ChooseCountryActivity with their own request code.
        passportBinding.cardValid.setOnTextClickListener(() -> showPassportValidPicker());
        passportBinding.cardCountry.setOnTextClickListener(() -> openPassportCountryPicker());
        passportBinding.cardIssueCountry.setOnTextClickListener(() -> openPassportIssuerPicker());

        residenceLayout = (residenceBinding = HongkongResidenceMessageBinding.inflate(LayoutInflater.from(hostContext))).getRoot();
        residenceBinding.ivHongkongResidenceDelete.setOnClickListener(this::onRemoveResidenceClick);
        residenceBinding.residenceValid.setOnTextClickListener(() -> showResidenceDatePicker());

        hkPermitLayout = (hkPermitBinding = HongkongPermitMessageBinding.inflate(LayoutInflater.from(hostContext))).getRoot();
        hkPermitBinding.ivHongkongPermitDelete.setOnClickListener(this::onRemoveHkPermitClick);

        // The three validity pickers built as anonymous classes reach their binding through the
        // static accessors, reading the activity field when the click happens. Each one strips the
        // 年, 月 and 日 suffixes and joins the parts with hyphens, the same way setResidenceDate
        // does.
        hkPermitBinding.cvHongkongPermitValid.setOnTextClickListener(new CommonPassengerView.OnTextClickListener() {
            @Override
            public void onTextClick() {
                closeKeybord(getHkPermitBinding(EditPassengerMesActivity.this).cvHongkongPermitValid);
                DatePickerPopup picker = new DatePickerPopup(hostContext, 100);
                picker.showAtLocation(getHkPermitBinding(EditPassengerMesActivity.this).cvHongkongPermitValid, Gravity.BOTTOM, 0, 0);

                picker.setOnDateSelectedListener((year, month, day) -> setDate(year, month, day));
            }

            private void setDate(String year, String month, String day) {
                String year1 = year.replace("年", "");
                String month1 = month.replace("月", "");
                String day1 = day.replace("日", "");
                getHkPermitBinding(EditPassengerMesActivity.this).cvHongkongPermitValid.setTextViewMes(year1 + "-" + month1 + "-" + day1);
            }
        });

        taiwanLayout = (taiwanBinding = TaiwanPermitBinding.inflate(LayoutInflater.from(hostContext))).getRoot();
        taiwanBinding.ivTaiwanPermitDelete.setOnClickListener(this::onRemoveTaiwanClick);
        taiwanBinding.cvTaiwanPermitValid.setOnTextClickListener(new CommonPassengerView.OnTextClickListener() {
            @Override
            public void onTextClick() {
                closeKeybord(getTaiwanBinding(EditPassengerMesActivity.this).cvTaiwanPermitValid);
                DatePickerPopup picker = new DatePickerPopup(hostContext, 100);
                picker.showAtLocation(getTaiwanBinding(EditPassengerMesActivity.this).cvTaiwanPermitValid, Gravity.BOTTOM, 0, 0);

                picker.setOnDateSelectedListener((year, month, day) -> setDate(year, month, day));
            }

            private void setDate(String year, String month, String day) {
                String year1 = year.replace("年", "");
                String month1 = month.replace("月", "");
                String day1 = day.replace("日", "");
                getTaiwanBinding(EditPassengerMesActivity.this).cvTaiwanPermitValid.setTextViewMes(year1 + "-" + month1 + "-" + day1);
            }
        });


        foreignLayout = (foreignBinding = ForeignPermitMessageBinding.inflate(LayoutInflater.from(hostContext))).getRoot();
        foreignBinding.ivForeignPermitDelete.setOnClickListener(this::onRemoveForeignClick);
        foreignBinding.cvForeignPermitValid.setOnTextClickListener(new CommonPassengerView.OnTextClickListener() {
            @Override
            public void onTextClick() {
                closeKeybord(getForeignBinding(EditPassengerMesActivity.this).cvForeignPermitValid);
                DatePickerPopup picker = new DatePickerPopup(hostContext, 100);
                picker.showAtLocation(getForeignBinding(EditPassengerMesActivity.this).cvForeignPermitValid, Gravity.BOTTOM, 0, 0);

                picker.setOnDateSelectedListener((year, month, day) -> setDate(year, month, day));
            }

            private void setDate(String year, String month, String day) {
                String year1 = year.replace("年", "");
                String month1 = month.replace("月", "");
                String day1 = day.replace("日", "");
                getForeignBinding(EditPassengerMesActivity.this).cvForeignPermitValid.setTextViewMes(year1 + "-" + month1 + "-" + day1);
            }
        });

    }

    /**
     * Static accessors used by the anonymous listeners in initCardViews; they return the field's
     * current value and hold no state of their own.
     */
    public static HongkongPermitMessageBinding getHkPermitBinding(EditPassengerMesActivity activity) {
        return activity.hkPermitBinding;
    }

    public static TaiwanPermitBinding getTaiwanBinding(EditPassengerMesActivity activity) {
        return activity.taiwanBinding;
    }

    public static ForeignPermitMessageBinding getForeignBinding(EditPassengerMesActivity activity) {
        return activity.foreignBinding;
    }


    private void onBackClick(View v) {
        finish();
    }

    private void onSubmitClick(View v) {
        submit();
    }

    /**
     * Updates both checkbox images together so exactly one looks selected, then records the code
     * that submit sends.
     */
    private void onMaleSelected(View v) {
        binding.passengerInfo.sexLayout.maleCheck.setImageResource(R.drawable.chbox_select);
        binding.passengerInfo.sexLayout.femaleCheck.setImageResource(R.drawable.chbox_unselect);
        sex = 1;
    }

    private void onFemaleSelected(View v) {
        binding.passengerInfo.sexLayout.maleCheck.setImageResource(R.drawable.chbox_unselect);
        binding.passengerInfo.sexLayout.femaleCheck.setImageResource(R.drawable.chbox_select);
        sex = 2;
    }

    private void onRemoveIdCardClick(View v) {
        removeCardView("1");
    }

    private void onRemovePassportClick(View v) {
        removeCardView("5");
    }

    private void onRemoveResidenceClick(View v) {
        removeCardView("2");
    }

    private void onRemoveHkPermitClick(View v) {
        removeCardView("3");
    }

    private void onRemoveTaiwanClick(View v) {
        removeCardView("4");
    }

    private void onRemoveForeignClick(View v) {
        removeCardView("6");
    }

    /**
     * The dialog reports a tip and a type code. Only the type is used: it is passed to
     * addCardView, so the codes the dialog returns must match the "1" to "6" cases there.
     */
    private void onAddPaperClick(View v) {
        BottomDocumentTypeSelectDialog dialog = BottomDocumentTypeSelectDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "-----");
        dialog.setListener((tip, type) -> onDocumentTypeSelected(tip, type));
    }

    private void onDocumentTypeSelected(String tip, String type) {
        addCardView(type);
    }

    //证件有效日期（护照）picker
    private void showPassportValidPicker() {
        closeKeybord(passportBinding.cardValid);
        DatePickerPopup picker = new DatePickerPopup(hostContext, 100);
        picker.showAtLocation(passportBinding.cardValid, Gravity.BOTTOM, 0, 0);

        picker.setOnDateSelectedListener((year, month, day) -> setPassportValidDate(year, month, day));
    }

    //居住证有效期
    private void showResidenceDatePicker() {
        closeKeybord(residenceBinding.residenceValid);
        DatePickerPopup picker = new DatePickerPopup(hostContext, 100);
        picker.showAtLocation(residenceBinding.residenceValid, Gravity.BOTTOM, 0, 0);

        picker.setOnDateSelectedListener((year, month, day) -> setResidenceDate(year, month, day));
    }

    /**
     * Strips the picker's unit suffixes and joins the parts with hyphens, so "Y年", "M月", "D日"
     * become "Y-M-D". Any zero padding comes from the picker's own strings.
     */
    private void setResidenceDate(String year, String month, String day) {
        String year1 = year.replace("年", "");
        String month1 = month.replace("月", "");
        String day1 = day.replace("日", "");
        residenceBinding.residenceValid.setTextViewMes(year1 + "-" + month1 + "-" + day1);
    }


    /**
     * The two country pickers launch the same activity, and only the request code tells
     * onActivityResult which passport field should receive the chosen value.
     */
    private void openPassportCountryPicker() {
        Intent intent = new Intent(this, ChooseCountryActivity.class);
        startActivityForResult(intent, 0x1001);
    }

    private void openPassportIssuerPicker() {
        Intent intent = new Intent(this, ChooseCountryActivity.class);
        startActivityForResult(intent, 0x1003);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches read the "country_code" string extra from the returned intent. Cancelled
        // results and other request codes leave both fields unchanged.
        if (requestCode == 0x1001 && resultCode == RESULT_OK) {
            String mes = data.getExtras().getString("country_code");
            passportBinding.cardCountry.setTextViewMes(mes);
        } else if (requestCode == 0x1003 && resultCode == RESULT_OK) {
            String mes = data.getExtras().getString("country_code");
            passportBinding.cardIssueCountry.setTextViewMes(mes);
        }
    }

    private void setPassportValidDate(String year, String month, String day) {
        String year1 = year.replace("年", "");
        String month1 = month.replace("月", "");
        String day1 = day.replace("日", "");
        passportBinding.cardValid.setTextViewMes(year1 + "-" + month1 + "-" + day1);

    }

    private void setBirthDate(String year, String month, String day) {
        String year1 = year.replace("年", "");
        String month1 = month.replace("月", "");
        String day1 = day.replace("日", "");
        binding.passengerInfo.birthDate.setTextViewMes(year1 + "-" + month1 + "-" + day1);
    }

    /**
     * Uses the same suffix stripping and hyphen joining as the validity pickers, but fills the
     * birth date field. The popup is built with a second argument of 0 rather than the 100 the
     * validity pickers pass.
     */
    private void showBirthDatePicker() {
        closeKeybord(binding.passengerInfo.birthDate);
        DatePickerPopup picker = new DatePickerPopup(hostContext, 0);
        picker.showAtLocation(binding.passengerInfo.birthDate, Gravity.BOTTOM, 0, 0);

        picker.setOnDateSelectedListener((year, month, day) -> setBirthDate(year, month, day));
    }

    /**
     * Builds a fresh bean on every tap and checks the form in a fixed order: names, then at least
     * one card, then each shown card (ID card, residence, HK permit, Taiwan, passport, foreign).
     * The first failure shows its toast and returns, so only one message appears per attempt and
     * nothing is sent.
     */
    public final void submit(){
        CommitPassengerMesBean bean = new CommitPassengerMesBean();
        String mCHName = binding.passengerInfo.fullnameView.getTextMes();
        String mENName = binding.passengerInfo.fullnamePinyinView.getTextMes();
        String birth = binding.passengerInfo.birthDate.getTextMes();
        String mobile = binding.passengerInfo.phoneView.getTextMes();
        String mark = binding.passengerInfo.remarksEdit.getText().toString();
        // Either name is enough. For example, an empty Chinese name with a filled pinyin name
        // passes; only both empty fails. Birth date, mobile and remarks are not checked and are
        // sent as typed, even when empty.
        if (TextUtils.isEmpty(mCHName) && TextUtils.isEmpty(mENName)) {
            ToastUtil.showToast(hostContext, "用户信息填写不完整");
            return;
        }
        // Every card is optional on its own, but at least one must be attached for the form to go
        // on.
        if (!foreignShown && !hkPermitShown && !idCardShown && !taiwanShown && !passportShown && !residenceShown) {
            ToastUtil.showToast(hostContext, "请添加证件");
            return;
        }

        // A card's fields are copied into the bean only when all its required fields are filled,
        // and hidden cards are skipped. Documents not on screen therefore stay unset in the bean.
        if (idCardShown) {
            if (TextUtils.isEmpty(idCardBinding.cardCodeView.getTextMes())) {
                idCardInvalid = true;
            } else {
                idCardInvalid = false;
                bean.setIDCard(idCardBinding.cardCodeView.getTextMes());
            }

        }

        if (idCardShown && idCardInvalid) {
            ToastUtil.showToast(hostContext, "身份证信息不完整");
            return;
        }

        if (residenceShown) {
            if (TextUtils.isEmpty(residenceBinding.residenceCode.getTextMes()) || TextUtils.isEmpty(residenceBinding.residenceValid.getTextMes())) {
                hkResidenceInvalid = true;
            } else {
                hkResidenceInvalid = false;
                bean.setHongKongMacaoPassId(residenceBinding.residenceCode.getTextMes());
                bean.setHongKongMacaoPassInvalidDate(residenceBinding.residenceValid.getTextMes());
            }
        }

        if (residenceShown && hkResidenceInvalid) {
            ToastUtil.showToast(hostContext, "港澳台居民居住证不完整");
            return;
        }

        if (hkPermitShown) {
            if (TextUtils.isEmpty(hkPermitBinding.cvHongkongPermitCode.getTextMes())
                    || TextUtils.isEmpty(hkPermitBinding.cvHongkongPermitValid.getTextMes())) {
                hkPermitInvalid = true;
            } else {
                hkPermitInvalid = false;
                bean.setHongKongMacaoHomecomeId(hkPermitBinding.cvHongkongPermitCode.getTextMes());
                bean.setHongKongMacaoHomecomeInvalidDate(hkPermitBinding.cvHongkongPermitValid.getTextMes());
            }
        }

        if (hkPermitShown && hkPermitInvalid) {
            ToastUtil.showToast(hostContext, "港澳居民来往内地通行证不完整");
            return;
        }

        if (taiwanShown) {
            if (TextUtils.isEmpty(taiwanBinding.cvTaiwanPermitCode.getTextMes())
                    || TextUtils.isEmpty(taiwanBinding.cvTaiwanPermitValid.getTextMes())) {
                taiwanInvalid = true;
            } else {
                taiwanInvalid = false;
                bean.setTaiwanPassId(taiwanBinding.cvTaiwanPermitCode.getTextMes());
                bean.setTaiwanPassInvalidDate(taiwanBinding.cvTaiwanPermitValid.getTextMes());
            }
        }

        if (taiwanShown && taiwanInvalid) {
            ToastUtil.showToast(hostContext, "台湾居民来往大陆通行证不完整");
            return;
        }


        // The passport needs all four fields. For example, a number and validity date with an
        // empty issuing country set passportInvalid, show the passport toast and stop before any
        // request.
        if (passportShown) {
            if (TextUtils.isEmpty(passportBinding.cardCode.getTextMes()) || TextUtils.isEmpty(passportBinding.cardValid.getTextMes())
                    || TextUtils.isEmpty(passportBinding.cardCountry.getTextMes()) || TextUtils.isEmpty(passportBinding.cardIssueCountry.getTextMes())) {
                passportInvalid = true;
            } else {
                passportInvalid = false;
                bean.setPassPortId(passportBinding.cardCode.getTextMes());
                bean.setPassPortInvalidDate(passportBinding.cardValid.getTextMes());
                bean.setPassPortCountry(passportBinding.cardCountry.getTextMes());
                bean.setPassPortIssuer(passportBinding.cardIssueCountry.getTextMes());
            }
        }
        if (passportShown && passportInvalid) {
            ToastUtil.showToast(hostContext, "护照信息不完整");
            return;
        }

        // The foreign card's fields are copied only when both are filled; the check below repeats
        // that test to reject a shown card with either field empty.
        if (foreignShown) {
            if (!TextUtils.isEmpty(foreignBinding.cvForeignPermitCode.getTextMes())
                    && !TextUtils.isEmpty(foreignBinding.cvForeignPermitValid.getTextMes())) {
                bean.setPermanentResidenceForeignersId(foreignBinding.cvForeignPermitCode.getTextMes());
                bean.setPermanentResidenceForeignersInvalidDate(foreignBinding.cvForeignPermitValid.getTextMes());
            }
        }


        if (foreignShown && (TextUtils.isEmpty(foreignBinding.cvForeignPermitCode.getTextMes())
                || TextUtils.isEmpty(foreignBinding.cvForeignPermitValid.getTextMes()))) {
            ToastUtil.showToast(hostContext, "外国人永久居留身份证不完整");
            return;
        }

        // Set from the passenger first; in the edit branch it is then replaced by the guest info's
        // company id.
        bean.setCompanyId(passanger.getCompanyId());
        bean.setDateOfBirth(birth);
        bean.setPassengerNameCH(mCHName);
        bean.setPassengerNameEN(mENName);
        bean.setPersonMobile(mobile);
        bean.setPersonRemark(mark);
        bean.setSex(sex);

        // The existing guest id is what tells the view model which record to update. With no guest
        // info the bean has no guest id and goes to commitPassenger.
        if (passanger.getGuestInfo() != null) {
            bean.setGuestId(passanger.getGuestInfo().getGuestId());
            bean.setCompanyId(passanger.getGuestInfo().getCompanyId());
            viewModel.updatePassenger(bean).observe(this, rsp -> onEditResult(rsp));

        } else {
            viewModel.commitPassenger(bean).observe(this, rsp -> onAddResult(rsp));
        }

    }

    /**
     * On success, posts EventEditPassengerSuccess to the default EventBus so subscribers can
     * refresh, then closes the screen. On failure, it shows the server's message and keeps the
     * form open for another try.
     */
    private void onAddResult(DL_Rsp rsp) {
        if (rsp.isBizSuccess()) {
            ToastUtil.showToast(hostContext, "添加成功");
            EventBus.getDefault().post(new EventEditPassengerSuccess());
            finish();
        } else {
            ToastUtil.showToast(hostContext, rsp.getFailMessage());
        }
    }

    /**
     * Same flow as onAddResult with its own success text; both paths post the same event type, so
     * subscribers cannot tell an edit from an addition.
     */
    private void onEditResult(DL_Rsp rsp){
        if (rsp.isBizSuccess()){
            ToastUtil.showToast(hostContext,"修改成功");
            EventBus.getDefault().post(new EventEditPassengerSuccess());
            finish();
        }else {
            ToastUtil.showToast(hostContext,rsp.getFailMessage());
        }
    }

}
