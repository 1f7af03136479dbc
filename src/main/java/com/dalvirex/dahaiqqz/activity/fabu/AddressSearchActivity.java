/*
 * Lets the user type an address, asks FabucenterPre for matching predictions after every edit,
 * lists them, and returns the tapped one to the caller. initView creates the presenter and adapter
 * and wires item taps, initData wires the text watcher, and success receives the reply. The same
 * list object is handed to the adapter and refilled in place by success before
 * notifyDataSetChanged.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.SearchAddressListBean;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;

import java.util.ArrayList;
import java.util.List;

public class AddressSearchActivity extends YizufangActivity {
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.search_edit)
    EditText search_edit;

    FabucenterPre fabucenterPre;
    AddressListAdapter addressListAdapter;
    /**
     * Holds the predictions currently shown; item taps index into it by position, so it has to
     * stay in step with what the adapter displays.
     */
    List<SearchAddressListBean.ResultBean.PredictionsBean> list = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_address_search;
    }

    @Override
    public void initData() {

        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
                // Runs after each change, so every keystroke or deletion sends a request with the
                // full current text, an empty string included; the reply arrives through success.
                fabucenterPre.getMapReturnInfoList(search_edit.getText().toString());

            }
        });

    }

    @Override
    public void initView() {
        setTitleText("选择地址");
        fabucenterPre = new FabucenterPre(this);
        addressListAdapter = new AddressListAdapter(this, list);
        listView.setAdapter(addressListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("address1", list.get(position).getDescription());
                // Entries with fewer than three terms pass an empty string for each missing term.
                int termCount = list.get(position).getTerms().size();
                // For example, an entry with a single term sends that term's value as address2 and
                // empty strings for address3 and address4.
                intent.putExtra("address2", termCount > 0 ? list.get(position).getTerms().get(0).getValue() : "");
                intent.putExtra("address3", termCount > 1 ? list.get(position).getTerms().get(1).getValue() : "");
                intent.putExtra("address4", termCount > 2 ? list.get(position).getTerms().get(2).getValue() : "");
                // The result code is 1111, not RESULT_OK; the caller reads address1 to address4
                // from this intent.
                setResult(1111, intent);
                finish();
            }
        });
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            // Only replies tagged 162 are handled; any other request code does nothing here beyond
            // the dialog being dismissed.
            case 162:
                SearchAddressListBean searchAddressListBean = (SearchAddressListBean) obj;
                if (searchAddressListBean.isSuccess()) {
                    list.clear();
                    list.addAll(searchAddressListBean.getResult().getPredictions());
                    addressListAdapter.notifyDataSetChanged();
                } else {
                    // On failure the previous predictions stay on screen and only the message from
                    // the reply is shown.
                    UIUtils.showToastSafe(searchAddressListBean.getMsg());
                }
        }
    }
}
