/*
 * Lists the stored bank cards from BankCardManager and serves two kinds of caller. If it was
 * started for a result, a tap returns the card id and closes the screen; if it was started
 * normally, a tap opens BankCardAddActivity in edit mode. The add button opens the same screen
 * with no id, which is add mode. onResume reloads the list so that cards added, edited or deleted
 * there show on return.
 */
package com.gtdev5.zgjt.ui.activity.bankcard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.BankCardAdapter;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.vip.BankCardManager;

public class BankCardListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView cardListView;
    private BankCardManager cardManager;

    private BankCardAdapter cardAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.card_store));
        initBack();
        findViewById(R.id.bt_add).setOnClickListener(v -> startActivity(new Intent(context, BankCardAddActivity.class)));

        cardListView = findViewById(R.id.lv_bank_card);
    }

    @Override
    protected void initData() {
        cardManager = BankCardManager.getInstance(context);
        cardAdapter = new BankCardAdapter(context, cardManager.getAll());
        cardListView.setAdapter(cardAdapter);
        cardListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getCallingActivity is non-null only when this screen was launched with
        // startActivityForResult.
        if (getCallingActivity() != null) {
            Intent intent = new Intent();
            // id is the adapter's row id, sent under the key that BankCardAddActivity reads.
            intent.putExtra("bank_card_id", id);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(context, BankCardAddActivity.class);
            intent.putExtra("bank_card_id", id);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries every card instead of patching the adapter, because the changes are made in
        // another activity.
        cardAdapter.setData(cardManager.getAll());
        cardAdapter.notifyDataSetChanged();
    }
}
