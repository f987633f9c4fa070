package common.features.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brivibex.phillip.R;

public class MSFToast {

    public static void showToast(Context context, String message){

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With a null parent, layout params on the root of customtoast are ignored. The layout
        // must contain com.brivibex.core.R.id.text, or text is null and setText throws.
        View layout = inflater.inflate(R.layout.customtoast, null);

        TextView text = (TextView) layout.findViewById(com.brivibex.core.R.id.text);

        text.setText(message);

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
