/*
 * Checks that tapping a signature copies it to the clipboard with a toast, and that scrolling
 * pages through the seeded list until the footer says there is nothing more.
 */
package com.zenroro.beautify.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenroro.beautify.BackendTestBase;
import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.activity.signature.SignatureActivity;
import com.zenroro.beautify.widget.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Runs on Robolectric with the same test backend as the other screen tests.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureActivityTest extends BackendTestBase {

    @Test
    public void tappedSignatureIsCopiedAndListPages() {
        SignatureActivity activity = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        final RecyclerView list = ((SwipeRecyclerView) activity.findViewById(R.id.srv_signature)).getRecyclerView();
        // 15 signatures of the 20 in the seed, plus the footer row
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 16 && list.getChildCount() > 0);

        // Row 1 holds the second signature; its text must reach the clipboard as the first clip
        // item.
        list.getChildAt(1).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("生活明朗，万物可爱。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("签名已复制，去QQ粘贴吧", ShadowToast.getTextOfLatestToast());

        // Scrolling to the end loads the next page: the remaining 5 signatures bring the count to
        // 20 plus the footer, 21 in all.
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 21);
        // A second scroll finds no more data, and the last laid-out child becomes a TextView with
        // the end-of-list message.
        list.scrollBy(0, 100000);
        await(() -> list.getChildCount() > 0 && list.getChildAt(list.getChildCount() - 1) instanceof TextView
                && "没有更多了".equals(((TextView) list.getChildAt(list.getChildCount() - 1)).getText().toString()));
    }
}
