/*
 * Tests the voucher wallet and the two screens it opens. The unused count in the radio label shows
 * whether the server state changed. open() builds the wallet, with or without a claim id extra,
 * and the single wallet field is the only thing close() destroys. Child screens are built from the
 * wallet's recorded intent, and their result goes back through receiveResult, after which the
 * wallet's count is expected to rise.
 */
package com.wz.mobile.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.main.wzpaymobile.R;
import com.main.wzpaymobile.SignedIn;
import com.wz.ln.Await;
import com.wz.mobile.shop.ui.MeTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The voucher wallet, claiming a voucher by its link or in the claim centre and redeeming a code.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherJobsTest {

    /**
     * The wallet from the latest open(); opening again overwrites it.
     */
    private ActivityController<VoucherActivity> wallet;

    /**
     * With a null claimId no id extra is added, and the wallet opens as a plain list.
     */
    private VoucherActivity open(String claimId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherActivity.class);
        if (claimId != null) intent.putExtra("id", claimId);
        wallet = Robolectric.buildActivity(VoucherActivity.class, intent).setup();
        return wallet.get();
    }

    @After
    public void close() throws Exception {
        Await.settled();
        // Null when a test never opened a wallet.
        if (wallet != null) wallet.destroy();
    }

    /**
     * Reads a view's text after casting the view to TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void walletListsTheNewUsersVoucherAndUsingItOpensItsGoods() throws Exception {
        SignedIn.as("13916000011");
        VoucherActivity activity = open(null);
        // The new user starts with exactly one unused voucher, which the count in the label shows.
        Await.until(() -> "未使用（1）".equals(text(activity, R.id.radio_voucher_unused)));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview_voucher_list);
        // A RecyclerView has no size until it is measured and laid out, and
        // findViewHolderForAdapterPosition returns null for positions with no bound holder, so the
        // list gets a 1080 by 1920 frame first.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("直减10.00", ((TextView) row.itemView.findViewById(R.id.txt_voucher_name)).getText().toString());
        // Using the voucher opens GoodsGroupActivity with the voucher's id under PARAMS_COUPON_ID;
        // the intent is read from the application's record of started activities.
        MeTab.tap(row.itemView.findViewById(R.id.btn_voucher_submit));
        Intent goods = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsGroupActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1001", goods.getExtras().getString(GoodsGroupActivity.PARAMS_COUPON_ID));
    }

    @Test
    public void claimingByLinkShowsSuccessThenTheServersRefusal() throws Exception {
        SignedIn.as("13916000012");
        // Opening with id 1002 claims that voucher on arrival: the success half of the result
        // overlay shows and the unused count goes to 2.
        VoucherActivity first = open("1002");
        Await.until(() -> first.findViewById(R.id.layout_exchange_result).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, first.findViewById(R.id.layout_exchange_success).getVisibility());
        Await.until(() -> "未使用（2）".equals(text(first, R.id.radio_voucher_unused)));
        // Destroyed here because the next open() overwrites wallet, and close() destroys only the
        // last one.
        wallet.destroy();

        VoucherActivity again = open("1002");
        // the error half is visible from the start: wait for the overlay and the refusal's text
        Await.until(() -> again.findViewById(R.id.layout_exchange_result).getVisibility() == View.VISIBLE
                && text(again, R.id.txt_exchange_error_body).length() > 0);
        // For a second claim of the same id the success half is gone and the error body holds the
        // server's refusal.
        assertEquals(View.GONE, again.findViewById(R.id.layout_exchange_success).getVisibility());
        assertEquals("您已领取过该优惠券", text(again, R.id.txt_exchange_error_body));
    }

    @Test
    public void theClaimCentreListsWhatIsLeftToClaimAndTheWalletCountsAClaim() throws Exception {
        SignedIn.as("13916000014");
        VoucherActivity activity = open(null);
        Await.until(() -> "未使用（1）".equals(text(activity, R.id.radio_voucher_unused)));
        MeTab.tap(activity.findViewById(R.id.txt_voucher_get));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The claim centre is built from the wallet's recorded intent, so its result can be routed
        // back to the wallet later.
        ActivityController<VoucherGetActivity> c = Robolectric.buildActivity(VoucherGetActivity.class, intent).setup();
        VoucherGetActivity centre = c.get();
        RecyclerView list = (RecyclerView) centre.findViewById(R.id.recyclerview_voucher_get_list);
        // the new user's voucher is held already: the three others are left
        Await.until(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 shows a voucher still to claim: the 领取 button is visible, and the code is
        // INVISIBLE, which hides it but keeps its space.
        assertEquals("满29.00减5.00", ((TextView) row.findViewById(R.id.txt_voucher_name)).getText().toString());
        TextView claim = (TextView) row.findViewById(R.id.btn_voucher_submit);
        assertEquals(View.VISIBLE, claim.getVisibility());
        assertEquals("领取", claim.getText().toString());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.txt_voucher_code).getVisibility());
        MeTab.tap(claim);
        Await.until(() -> centre.findViewById(R.id.layout_exchange_result).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.layout_exchange_success).getVisibility());
        // The centre's result code and intent are delivered to the wallet as if the centre had
        // returned; the wallet's count then moves from 1 to 2.
        shadowOf(activity).receiveResult(intent, shadowOf(centre).getResultCode(), shadowOf(centre).getResultIntent());
        Await.until(() -> "未使用（2）".equals(text(activity, R.id.radio_voucher_unused)));
        c.destroy();
    }

    @Test
    public void redeemingACodeFromTheWalletRefreshesItsList() throws Exception {
        SignedIn.as("13916000013");
        VoucherActivity activity = open(null);
        Await.until(() -> "未使用（1）".equals(text(activity, R.id.radio_voucher_unused)));
        MeTab.tap(activity.findViewById(R.id.txt_voucher_exchange));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<VoucherExchangeActivity> c = Robolectric.buildActivity(VoucherExchangeActivity.class, intent).setup();
        VoucherExchangeActivity exchange = c.get();
        EditText code = (EditText) exchange.findViewById(R.id.edt_voucher_exchange_code);
        // An unknown code is refused with a toast, and the exchange screen stays open.
        code.setText("NOSUCHCODE");
        MeTab.tap(exchange.findViewById(R.id.btn_voucher_exchange_submit));
        Await.until(() -> "券码无效".equals(ShadowToast.getTextOfLatestToast()));

        // A valid code finishes the exchange screen; its result is then handed back to the wallet.
        code.setText("RC2026A1");
        MeTab.tap(exchange.findViewById(R.id.btn_voucher_exchange_submit));
        Await.until(exchange::isFinishing);
        shadowOf(activity).receiveResult(intent, shadowOf(exchange).getResultCode(), shadowOf(exchange).getResultIntent());
        Await.until(() -> "未使用（2）".equals(text(activity, R.id.radio_voucher_unused)));
        c.destroy();
    }
}
