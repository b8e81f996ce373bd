/*
 * One screen both adds and edits a bank card, and the bank_card_id extra chooses which: -1 or no
 * extra means add, and any other id loads that card through the BankCardManager singleton.
 * initViews wires the bank picker and the save and delete buttons. initData then picks the mode
 * and prepares bankCard, which the picker, save and delete handlers all share. The picker writes a
 * bank name and icon into bankCard. Saving copies the two text fields into it, inserts or updates,
 * and closes the screen.
 */
package com.gtdev5.zgjt.ui.activity.bankcard;

import android.view.View;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.BankCardBean;
import com.gtdev5.zgjt.ui.dialog.ListDialog;
import com.gtdev5.zgjt.util.InputTextWatcher;
import com.gtdev5.zgjt.vip.BankCardManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankCardAddActivity extends BaseActivity {

    private TextView nameView;
    private EditText last4Input;
    private EditText tipInput;

    private BankCardBean bankCard;
    private BankCardManager cardManager;
    private Long cardId;

    /**
     * Parallel to bankIcons: index i in both arrays is the same bank, so both must keep the same
     * length and order, because the picker indexes both with one position.
     */
    private String[] bankNames = {"中国银行", "农业银行", "工商银行",
            "建设银行", "民生银行", "招商银行", "交通银行", "邮政储蓄",
            "浦发银行", "农村信用社"};
    private int[] bankIcons = {R.mipmap.zgyh, R.mipmap.nyyh, R.mipmap.gsyh,
            R.mipmap.jians, R.mipmap.msyh, R.mipmap.zsyh, R.mipmap.jtyh,
            R.mipmap.yzcx, R.mipmap.pfyh, R.mipmap.ncxys};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_add;
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.add_card));
        initBack();

        findViewById(R.id.cl_choose_bank).setOnClickListener(v -> showBankPicker());
        nameView = findViewById(R.id.tv_group_set_name);

        last4Input = findViewById(R.id.et_card_last4);
        tipInput = findViewById(R.id.et_card_tip);
        findViewById(R.id.bt_card_ok).setOnClickListener(v -> saveCard());
        last4Input.addTextChangedListener(new InputTextWatcher(last4Input));
 
        //删除银行卡
        findViewById(R.id.bt_card_del).setOnClickListener(v -> deleteCard());
    }

    @Override
    protected void initData() {
        // A missing extra yields -1, so a launch without an id, as from the list screen's add
        // button, enters add mode.
        cardId = getIntent().getLongExtra("bank_card_id", -1);
        cardManager = BankCardManager.getInstance(context);
        if (cardId != -1) {
            setTitleText(getString(R.string.edit_card));
            bankCard = cardManager.getById(cardId);
            fillForm();
        } else {
            // A new card defaults to the first bank, and its icon is stored as the resource id
            // turned into decimal text.
            bankCard = new BankCardBean();
            bankCard.setName(bankNames[0]);
            bankCard.setIcon(String.valueOf(bankIcons[0]));
            bankCard.set_id(null);

            // 添加状态下不显示删除按钮
            findViewById(R.id.bt_card_del).setVisibility(View.GONE);
        }
    }

    /**
     * 删除当前银行卡
     */
    private void deleteCard() {
        // Reachable only in edit mode, since initData hides the delete button when cardId is -1.
        cardManager.deleteById(cardId);
        finish();
    }

    /**
     * 保存或更新银行卡
     */
    private void saveCard() {
        // Only the last-four field is required; an empty tip is saved as an empty string.
        if (last4Input.getText().toString().isEmpty()) {
            showToast(getString(R.string.last4_notnull));
            return;
        }

        bankCard.setLast4(last4Input.getText().toString());
        bankCard.setTip(tipInput.getText().toString());

        // Uses the same cardId test as initData, so a card opened for editing is updated in place
        // rather than inserted a second time.
        if (cardId != -1) {
            cardManager.update(bankCard);
            finish();
        } else {
            cardManager.insert(bankCard);
            finish();
        }
    }

    /**
     * 填充表单数据
     */
    private void fillForm() {
        // Guards against getById having returned no card, in which case the form stays blank.
        if (bankCard != null) {
            nameView.setText(bankCard.getName());
            last4Input.setText(String.valueOf(bankCard.getLast4()));
            tipInput.setText(bankCard.getTip());
        }
    }

    /**
     * 展示银行选择器
     */
    private void showBankPicker() {
        // Each row is a single-entry map whose name key the SimpleAdapter below maps onto
        // tv_item_text.
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String bankName : bankNames) {
            Map<String, Object> row = new HashMap<>();
            row.put("name", bankName);
            rows.add(row);
        }

        ListDialog listDialog = new ListDialog(context,R.layout.dialog_onlylistview_layout, null);
        SimpleAdapter adapter = new SimpleAdapter(context, rows, R.layout.item_onlyname_layout,
                new String[]{"name"}, new int[]{R.id.tv_item_text});
        listDialog.show();
        // position indexes bankNames and bankIcons together; for example, position 5 sets the name
        // and the icon of the sixth bank.
        listDialog.setListAdapter(R.id.lv_dialog_list, adapter, (position, id) -> {
            nameView.setText(bankNames[position]);
            bankCard.setIcon(String.valueOf(bankIcons[position]));
            bankCard.setName(bankNames[position]);
            listDialog.dismiss();
        });
    }
}
