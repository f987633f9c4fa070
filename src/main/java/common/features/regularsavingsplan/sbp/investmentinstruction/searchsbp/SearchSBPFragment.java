/*
 * Lets the user search SBP counters, shows the results in a list, and forwards the selection to
 * the edit screen. initVariables creates the model, reads the type, counter list, preferred
 * counter and password flag from the arguments, and then starts a search with empty input. The
 * model gets this fragment as its view, so it can attach an adapter through initViewFromRequest
 * and read the arguments through getSBPType and getSBPObject. Each text change is sent to the
 * model, and each resume calls getDeleteCounterFromEditScreen. Adding a counter passes the model's
 * filtered list and the stored arguments to EditSBPFragment.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.searchsbp;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.sbpsearch.CounterList;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.regularsavingsplan.sbp.investmentinstruction.editsbpinvest.EditSBPFragment;

import java.util.List;

import ui.MSFCommonAdapter;
import common.ui.MSFDialog;

public class SearchSBPFragment extends CommonFragment implements ISearchSBPViewPresenter {

    @BindView(R.id.lvSbpResult)
    ListView lvSbpResult;

    @BindView(R.id.searchInput_edtxt)
    AutoCompleteTextView searchEditText;

    @BindView(R.id.searchFontIcon)
    TextView searchFontIcon;

    @BindView(R.id.tv_clearSearch)
    TextView clearSearchText;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    MSFCommonAdapter mLvSearchAdapter = null;
    /**
     * These stay empty when the arguments lack the matching keys; sBPPrefferedCounter is forwarded
     * to the edit screen only when it is non-empty.
     */
    String sBPType = "";
    String sBPListCounterObject = "";
    String sBPPrefferedCounter = "";
    /**
     * Copied from the arguments and passed on unchanged to the edit screen.
     */
    private boolean isPasswordRequire = false;

    private ISearchSBPModelPresenter modelPresenter;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_search_sbp_invest;
    }


    @Override
    protected void initVariables(View contentView) {
        modelPresenter = new SearchSBPModel(this, getContext());
        searchFontIcon.setText("4");
        setTextViewTypeFace(searchFontIcon);
        setTextWatcher();
        setToolBarTitle(getString(com.brivibex.core.R.string.MY_SBP_TITLE));

        if (getArguments() != null) {
            // The counter list object is read only when SBP_TYPE is present, so a bundle that
            // holds the list without a type leaves it empty.
            if (getArguments().containsKey("SBP_TYPE")) {
                this.sBPType = getArguments().getString("SBP_TYPE");
                this.sBPListCounterObject = getArguments().getString("SBP_LIST_COUNTER_OBJECT");
            }

            if (getArguments().containsKey("SBP_PREFFERED_COUNTER")) {
                this.sBPPrefferedCounter = getArguments().getString("SBP_PREFFERED_COUNTER");
            }
            if (getArguments().containsKey("SBP_PASSWORD_REQUIRE")) {
                this.isPasswordRequire = getArguments().getBoolean(("SBP_PASSWORD_REQUIRE"));
            }
        }
        // A search with empty input starts as soon as the screen is set up, before any typing.
        modelPresenter.sendSearchRequest("");
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {
        // Runs on every resume, so coming back from the pushed edit screen also triggers it.
        modelPresenter.getDeleteCounterFromEditScreen();
    }


    private void setTextWatcher() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the clear control and sends the text; emptied text hides
                // the control and sends an empty query, so the model always gets the current text.
                if (s.length() > 0) {
                    updateClearSearchCharactors();
                    modelPresenter.onSearchTyping(s.toString());
                } else if (s.length() == 0) {
                    hideClearSearchCharactors();
                    modelPresenter.onSearchTyping("");
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyBoard();
                }
                // Returns false, so the field's default editor-action handling still runs after
                // the keyboard is hidden.
                return false;
            }
        });
    }

    private void updateClearSearchCharactors() {
        // The text is set first and the activity's icon typeface is applied to it; this casts the
        // host activity to CommonActivity.
        clearSearchText.setText("]");
        ((CommonActivity) getActivity()).setTypefaceForIcon(clearSearchText);
        clearSearchText.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange_dark));
        clearSearchText.setVisibility(View.VISIBLE);
    }

    private void hideClearSearchCharactors() {
        clearSearchText.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_clearSearch)
    public void clearSearchCharactors() {
        // Clearing the text fires afterTextChanged with length zero, which hides this control and
        // sends an empty query.
        searchEditText.getText().clear();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // The null check skips the update once unbinding has cleared the view fields.
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initViewFromRequest(MSFCommonAdapter msfCommonAdapter) {
        mLvSearchAdapter = msfCommonAdapter;
        // The adapter is also kept in mLvSearchAdapter, so clearPreviousResults can empty it
        // later.
        lvSbpResult.setAdapter(msfCommonAdapter);
        msfCommonAdapter.notifyDataSetChanged();
    }

    /**
     * Return SBP Type(Search or EDIT)
     *
     * @return SBP Type
     */
    @Override
    public String getSBPType() {
        return sBPType;
    }

    /**
     * @return SBP counter list object
     */
    @Override
    public String getSBPObject() {
        return sBPListCounterObject;
    }


    /**
     * Clears the previous results in list view.
     */
    public void clearPreviousResults() {
        // Does nothing until initViewFromRequest has attached an adapter.
        if (mLvSearchAdapter != null) {
            mLvSearchAdapter.clear();
            mLvSearchAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btnAddCounter)
    public void onbtnAddCounter() {
        List<CounterList> counterFilterList = modelPresenter.getResultSearchFilterList();
        // A null or empty filtered list shows an alert asking the user to select a counter instead
        // of opening the edit screen.
        if (counterFilterList != null && counterFilterList.size() > 0) {
            // The selected counters travel as a JSON string under SBP_LIST_COUNTER_OBJECT, the
            // same key this fragment reads from its own arguments.
            String counterObject = new Gson().toJson(counterFilterList);
            Bundle bundle = new Bundle();
            bundle.putString("SBP_TYPE", sBPType);
            bundle.putBoolean("SBP_PASSWORD_REQUIRE", isPasswordRequire);
            bundle.putString("SBP_LIST_COUNTER_OBJECT", counterObject);
            if (!this.sBPPrefferedCounter.isEmpty()) {
                bundle.putString("SBP_PREFFERED_COUNTER", this.sBPPrefferedCounter);

            }
            EditSBPFragment editSBPFragment = new EditSBPFragment();
            editSBPFragment.setArguments(bundle);
            addFragment(editSBPFragment, true, false);
        } else {
            MSFDialog.alertDialogOnly(getContext(),
                    getResources().getString(R.string.POEMS_LBL_TITLE),
                    getResources().getString(com.brivibex.core.R.string.SBP_PROMPT_USER_TO_SELECT_COUNTER));
        }
    }

    /**
     * To Dismiss Key board
     */
    public void hideKeyBoard() {
        if (searchEditText != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
    }
}
