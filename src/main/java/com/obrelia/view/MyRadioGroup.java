/*
 * Keeps a single selection among radio buttons nested at any depth: each added child is searched
 * for RadioButtons, which are recorded and given one shared listener; when one of them becomes
 * checked, the listener unchecks the rest and reports its id.
 */
package com.obrelia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选组：管理任意层级嵌套在其中的 RadioButton，同一时间只有一个被选中
 */
public class MyRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener listener;
    /**
     * Filled as children are added; nothing in this class removes entries.
     */
    private final List<RadioButton> buttons = new ArrayList<>();

    private final CompoundButton.OnCheckedChangeListener buttonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecking also fires this listener; returning early stops those calls from
            // cascading or being reported.
            if (!isChecked)
                return;
            for (RadioButton other : buttons) {
                // Setting the others to false calls this listener again with isChecked false, and
                // it returns at once.
                if (other != button)
                    other.setChecked(false);
            }
            if (listener != null)
                listener.onCheckedChanged(MyRadioGroup.this, button.getId());
        }
    };

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The other addView overloads all end in this one, so every child added through them passes
     * through collect.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        collect(child);
    }

    /**
     * 找出 view 及其子孙中的 RadioButton（布局加载时子 View 先装好再加入本组）
     */
    private void collect(View view) {
        // Only the subtree present when the child is added is searched, so buttons placed into
        // that child afterwards are not recorded.
        if (view instanceof RadioButton) {
            buttons.add((RadioButton) view);
            ((RadioButton) view).setOnCheckedChangeListener(buttonListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }
}
