/*
 * Shows three tabs of patients, each a PatientGzFragment given type "1", "2" or "3" in its
 * arguments, and switches between them from a radio group. The first tab is placed in the
 * ii_middle1 container when the activity is created. The others are added on first selection and
 * afterwards only hidden and shown, so each keeps its state while out of view.
 */
package com.nf.doctor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.nf.doctor.R;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.ViewUtil;

public class PatientFragment extends IBaseFragment {
    private int index;
    // 当前fragment的index
    private int currentTabIndex;
    private Fragment[] fragments;
    private RadioGroup rg_history;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addViewFillInRoot(R.layout.fragment_patient);

        PatientGzFragment patientGzFragment1=new PatientGzFragment();
        Bundle bundle1=new Bundle();
        bundle1.putString("type","1");
        patientGzFragment1.setArguments(bundle1);

        PatientGzFragment patientGzFragment2=new PatientGzFragment();
        Bundle bundle2=new Bundle();
        bundle2.putString("type","2");
        patientGzFragment2.setArguments(bundle2);

        PatientGzFragment patientGzFragment3=new PatientGzFragment();
        Bundle bundle3=new Bundle();
        bundle3.putString("type","3");
        patientGzFragment3.setArguments(bundle3);

        // The order matches the radio buttons, index 0, 1 and 2. Only the first is added now,
        // unless it came back with a recreation, and currentTabIndex starts at 0 to match it.
        fragments=new Fragment[]{patientGzFragment1,patientGzFragment2,patientGzFragment3};
        ActivityUtil.addFirstTab(getActivity().getSupportFragmentManager(), fragments, R.id.ii_middle1, "patient");
        // getView() is the base layout from onCreateView, which now holds fragment_patient in its
        // content area, so the radio group is found there even though rootView was replaced.
        rg_history = (RadioGroup) ViewUtil.getView(getView(), R.id.rg_history);
        rg_history.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id other than the three buttons leaves index at its previous value, so no
                // switch happens.
                switch (checkedId) {
                    case R.id.rb_alreply:
                        index = 0;
                        break;
                    case R.id.rb_no_reply:
                        index = 1;
                        break;
                    case R.id.rb_finish:
                        index = 2;
                        break;
                }
                // Switching from tab 0 to tab 2, for example, hides fragments[0], adds
                // fragments[2] under the tag patient2 the first time only, then shows it and
                // commits.
                if (currentTabIndex != index) {
                    FragmentTransaction trx = getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    trx.hide(fragments[currentTabIndex]);
                    if (!fragments[index].isAdded()) {
                        trx.add(R.id.ii_middle1, fragments[index], "patient" + index);
                    }
                    trx.show(fragments[index]).commit();
                }
                currentTabIndex = index;
            }
        });
    }
}
