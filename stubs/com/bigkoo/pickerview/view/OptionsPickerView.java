// Stand-in for the pickerview library's options picker: keeps up to three levels of options and
// the selected index of each; returnData() reports the selection (kept inside the lists).
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private int selected1;
    private int selected2;
    private int selected3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, boolean asDialog, boolean outsideCancelable) {
        super(context, layoutRes, customListener, asDialog, outsideCancelable);
        this.listener = listener;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected1 = option1;
        selected2 = option2;
        selected3 = option3;
    }

    /**
     * Nothing here changes the selection except setSelectOptions, since the stub has no wheels for
     * the user to scroll. Each index is pulled into its list's range, so 5 over three options
     * gives 2.
     */
    public void returnData() {
        int o1 = clamp(selected1, options1);
        int o2 = clamp(selected2, item(options2, o1));
        int o3 = clamp(selected3, item(item(options3, o1), o2));
        listener.onOptionsSelect(o1, o2, o3, root);
    }

    private static List<?> item(List<?> list, int i) {
        return list != null && i < list.size() ? (List<?>) list.get(i) : null;
    }

    private static int clamp(int i, List<?> list) {
        return list == null || list.isEmpty() ? 0 : Math.max(0, Math.min(i, list.size() - 1));
    }
}
