/*
 * Robolectric tests that sign a user in, open the wallet from the Me tab, and check what it shows
 * of that user's gateway account. They then walk a recharge through the recharge screen and the
 * cashier. Screens are started by hand: each test reads the intent that a click recorded and
 * builds that activity from it. Every test reaches the wallet through openWallet, which keeps the
 * Me tab and the wallet controller in fields so that close can settle pending AsyncTasks before it
 * destroys the Me tab's center. Gateway replies land on the main looper, so every check of loaded
 * text first waits in Await.until.
 */
package com.wz.ln.module.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.main.wzpaymobile.SignedIn;
import com.wz.ln.Await;
import com.wz.ln.R;
import com.alipay.sdk.app.PayTask;
import com.wz.ln.module.pay.ui.LnPayActivity;
import com.wz.mobile.shop.ui.MeTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.wz.stub.lngateway.LnPayGateway;

@RunWith(RobolectricTestRunner.class)
public class AccountMainActivityTest {

    /**
     * Set only by openWallet, so close skips destroying the center when a test fails before the
     * wallet opens.
     */
    private MeTab me;
    /**
     * Kept so that aPaidRechargeReachesTheBalance can pause and resume the wallet to make it
     * reload; rechargeGoesThroughTheCashierAndReturnsItsResult hides this field behind a local
     * variable of the same name.
     */
    private ActivityController<AccountMainActivity> wallet;

    /** Opens the wallet as the signed-in user does: Me tab, then its wallet tile. */
    private AccountMainActivity openWallet() throws Exception {
        me = MeTab.open();
        me.service(0);
        // The Me tab, not the wallet, started this activity, so its intent is read from the
        // application's shadow, with whatever extras the tile added.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup runs create, start and resume, so the wallet has already sent its requests when
        // this returns.
        wallet = Robolectric.buildActivity(AccountMainActivity.class, intent).setup();
        return wallet.get();
    }

    @After
    public void close() throws Exception {
        // Settling comes before destroy, so replies still in flight arrive while the screens
        // exist.
        Await.settled();
        if (me != null) me.center.destroy();
    }

    @Test
    public void walletShowsWhatTheGatewayHoldsForTheUser() throws Exception {
        // The returned user's eight account id keys both the gateway account and the card code
        // checked below.
        String id = SignedIn.as("13916000004").getUserEightAccount();
        LnPayGateway.Account account = LnPayGateway.start().account(id);
        // Balance 88.5 plus one voucher worth 20 gives the 108.50 asserted below, so the wallet's
        // total adds voucher values to the balance and shows two decimals.
        account.balance = 88.5;
        account.addVoucher("DISCOUNT_VOUCHER_SHOP", "水果店代金券", 20);
        AccountMainActivity activity = openWallet();
        final TextView balance = (TextView) activity.findViewById(R.id.tv_ln_account_total_balance);
        // The field is blank until the gateway answers, so any text at all means the reply has
        // landed.
        Await.until(() -> balance.getText().length() > 0);
        assertEquals("108.50", balance.getText().toString());
        assertEquals("LN" + id, ((TextView) activity.findViewById(R.id.tv_ln_card_code)).getText().toString());
        assertEquals("20.00元", ((TextView) activity.findViewById(R.id.tv_account_voucher_total)).getText().toString());

        // Tapping the voucher row opens an alert dialog that lists the vouchers; row 0 is the only
        // one added above.
        activity.findViewById(R.id.account_voucher_item_layout).performClick();
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ListAdapter vouchers = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
        // A null convertView makes the adapter inflate a fresh row to read.
        View row = vouchers.getView(0, null, null);
        assertEquals("水果店代金券", ((TextView) row.findViewById(R.id.tv_item_voucher_name)).getText().toString());
        assertEquals("20.00元", ((TextView) row.findViewById(R.id.tv_item_voucher_price)).getText().toString());
    }

    @Test
    public void rechargeGoesThroughTheCashierAndReturnsItsResult() throws Exception {
        SignedIn.as("13916000005");
        AccountMainActivity wallet = openWallet();
        wallet.findViewById(R.id.btn_account_recharge).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        AccountRechargeActivity recharge = Robolectric.buildActivity(AccountRechargeActivity.class, next).setup().get();
        GridView hotAmounts = (GridView) recharge.findViewById(R.id.gv_recharge_amount_hot);
        // Position 1 picks the second hot amount, which the cashier below shows as 100.00元.
        hotAmounts.performItemClick(null, 1, 1);
        recharge.findViewById(R.id.btn_account_recharge_pay).performClick();

        // The cashier is started through the application context, not the recharge activity, so
        // the intent comes from the application's shadow.
        Intent cashierIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final LnPayActivity cashier = Robolectric.buildActivity(LnPayActivity.class, cashierIntent).setup().get();
        final TextView amount = (TextView) cashier.findViewById(R.id.tv_order_amount);
        Await.until(() -> amount.getText().length() > 0);
        assertEquals("100.00元", amount.getText().toString());
        // For a recharge the balance option is hidden and only the Alipay row is offered.
        assertEquals(View.GONE, cashier.findViewById(R.id.balance_pay_content_llayout).getVisibility());
        assertEquals(View.VISIBLE, cashier.findViewById(R.id.alipay_item_llayout).getVisibility());

        // PayTask's paid flag is left unset here, so paying ends in the cancel toast and the
        // recharge screen stays open.
        cashier.findViewById(R.id.btn_pay_now).performClick();
        Await.until(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void aPaidRechargeReachesTheBalance() throws Exception {
        SignedIn.as("13916000007");
        AccountMainActivity activity = openWallet();
        final TextView balance = (TextView) activity.findViewById(R.id.tv_ln_account_total_balance);
        // A user with no prior account shows 0.00, which proves the first load finished before the
        // recharge starts.
        Await.until(() -> "0.00".equals(balance.getText().toString()));
        activity.findViewById(R.id.btn_account_recharge).performClick();
        AccountRechargeActivity recharge = Robolectric.buildActivity(AccountRechargeActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) recharge.findViewById(R.id.et_input_recharge_ln_amount)).setText("66.6");
        recharge.findViewById(R.id.btn_account_recharge_pay).performClick();
        LnPayActivity cashier = Robolectric.buildActivity(LnPayActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        final TextView amount = (TextView) cashier.findViewById(R.id.tv_order_amount);
        Await.until(() -> amount.getText().length() > 0);
        cashier.findViewById(R.id.alipay_item_llayout).performClick();
        // The paid flag is static, so the finally block clears it and later tests still see the
        // cancel outcome.
        PayTask.setPaid(true);
        try {
            cashier.findViewById(R.id.btn_pay_now).performClick();
            Await.until(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            PayTask.setPaid(false);
        }
        // back on the wallet, it reloads
        wallet.pause().resume();
        // The typed 66.6 comes back formatted to two decimals as 66.60.
        Await.until(() -> "66.60".equals(balance.getText().toString()));
    }
}
