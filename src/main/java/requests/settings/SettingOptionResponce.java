package requests.settings;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of one setting type. The echo of BaseResponse repeats the setting type the options were
 * asked for, so a caller with several requests in flight can tell the answers apart.
 */
public class SettingOptionResponce extends BaseResponse {

    private List<SettingLoginPasswordListIterms> settingOptions = new ArrayList<SettingLoginPasswordListIterms>();

    public List<SettingLoginPasswordListIterms> getsettingOptions() {
        return settingOptions;
    }
}
