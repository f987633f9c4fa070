/*
 * Part of the stand-in for the app's REST server (no such server is to be had): the accounts it
 * knows.
 */
package standin.rest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The live and demo accounts of stubs/server/data/accounts.json: account number, password,
 * name, whether it is a demo account, its products and its 2FA and token state. Routes change
 * them (a new password, a registered token) with Record.set.
 */
public final class Accounts {

    private final List<Record> mAccounts = new ArrayList<>();

    Accounts() throws IOException {
        for (Map<String, Object> values : Data.readList("accounts.json")) {
            mAccounts.add(new Record(values));
        }
    }

    /**
     * The account of the number on the live or the demo server (account numbers are compared
     * ignoring case), or null.
     */
    public Record find(String accountNo, boolean demo) {
        for (Record account : mAccounts) {
            if (account.get("accountNo").equalsIgnoreCase(accountNo == null ? "" : accountNo.trim())
                    && account.is("demo") == demo) {
                return account;
            }
        }
        return null;
    }

    /**
     * Every account, live and demo, in the order of the data file.
     */
    public List<Record> all() {
        return new ArrayList<>(mAccounts);
    }
}
