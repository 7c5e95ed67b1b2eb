/*
 * Inflates the about layout, binds its views in onViewCreated, and fills them from BuildConfig and
 * the stored office details. Each of the three rows goes through openPage, which starts
 * PrivacyPolicyActivity with a different "from" value.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.Activities.PrivacyPolicyActivity;
import com.lanvilor.bharat.learning.BuildConfig;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.R;

/**
 * About screen: the app version, the office address and mail that HomeActvity stored at start,
 * and rows that open the privacy, about and terms pages.
 */
public class AboutFragment extends Fragment {
    @BindView(R.id.privacy)
    LinearLayout privacy;
    @BindView(R.id.Third)
    LinearLayout license;
    @BindView(R.id.tandc)
    LinearLayout terms;
    @BindView(R.id.version)
    TextView ver;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.office_mail)
    TextView officemail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here rather than in onCreateView because it needs the inflated view
        // passed in.
        ButterKnife.bind(this, view);

        // The values are read every time the view is created, so details saved later appear the
        // next time the view is built.
        SharedPreference sharedPreference = new SharedPreference(requireContext());
        ver.setText("Version " + BuildConfig.VERSION_NAME);
        address.setText(sharedPreference.getOfficeaddress());
        officemail.setText(sharedPreference.getOfficemail());

        // Each row names the backend page PrivacyPolicyActivity shows.
        privacy.setOnClickListener(view1 -> openPage("privacy"));
        license.setOnClickListener(view1 -> openPage("about"));
        terms.setOnClickListener(view1 -> openPage("terms"));
    }

    /**
     * "from" is the only extra passed; the started activity picks its page from it, so the terms
     * row, for example, sends "terms".
     */
    private void openPage(String from) {
        Intent intent = new Intent(requireActivity(), PrivacyPolicyActivity.class);
        intent.putExtra("from", from);
        startActivity(intent);
    }
}
