/*
 * RecyclerView adapter that shows each LinkedAccount as one row: its code split into two groups of
 * three digits, its decoded account number, and a progress bar of the seconds left in the period.
 * It reads the very list the model owns and changes, and the model's timer calls
 * notifyDataSetChanged each second to redraw the rows.
 */
package common.features.poemstoken.generateandsaveOTP.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivibex.phillip.R;
import com.sg.phillip.philliptotp.otp.OtpProvider;
import com.sg.phillip.philliptotp.util.Base32String;

import common.features.poemstoken.generateandsaveOTP.ITokenGeneratorModelPresenter;
import common.features.poemstoken.generateandsaveOTP.model.LinkedAccount;
import common.features.poemstoken.generateandsaveOTP.utils.PoemsTokenUtils;

import java.util.List;

public class LinkedAccountAdapter extends RecyclerView.Adapter {

    public static final int TYPE_ACCOUNT = 0;
    Context mContext;
    /**
     * The same list instance the model fills and prunes, so item count and contents follow the
     * model.
     */
    List<LinkedAccount> account;
    ITokenGeneratorModelPresenter mModelPresenter;

    public LinkedAccountAdapter(Context mContext, List<LinkedAccount> account, ITokenGeneratorModelPresenter modelPresenter) {
        this.mContext = mContext;
        this.account = account;
        mModelPresenter = modelPresenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.totp_account_item, viewGroup, false);
        return new AccountHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AccountHolder) {
            LinkedAccount linkedSystem = account.get(position);
            StringBuilder otpCode = new StringBuilder();
            // Needs the code to be at least six characters, or substring throws; "482913" is shown
            // as "482 913".
            otpCode.append(linkedSystem.getmOTP().substring(0, 3));
            otpCode.append(" ");
            otpCode.append(linkedSystem.getmOTP().substring(3, 6));
            ((AccountHolder) viewHolder).textViewOTP.setText(otpCode);

            // If decoding fails, the name view keeps whatever text it already had.
            try {
                ((AccountHolder) viewHolder).textViewSystemName.setText("Account "+ OtpProvider.getInstance(mContext).decodeString(linkedSystem.getAccountNo()));
            } catch (Base32String.DecodingException e) {
                e.printStackTrace();
            }

            ((AccountHolder) viewHolder).progressBar.setIndeterminate(false);
            ((AccountHolder) viewHolder).progressBar.setSecondaryProgress(PoemsTokenUtils.getTimeRemaining(mContext, 30));
        }


        // Marks the holder as not recyclable, so RecyclerView does not reuse this row view for
        // another position.
        viewHolder.setIsRecyclable(false);
    }


    @Override
    public int getItemCount() {
        return account.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id changes when an earlier account is removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ACCOUNT;
    }

    class InfoHolder extends RecyclerView.ViewHolder {
        public InfoHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class AccountHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview_otp)
        TextView textViewOTP;

        @BindView(R.id.textview_account_name)
        TextView textViewSystemName;

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;


        public AccountHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The maximum of 30 matches the period passed to getTimeRemaining in onBindViewHolder.
            progressBar.setMax(30);
        }
    }
}
