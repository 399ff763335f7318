package com.zenroro.beautify;

import android.view.View;
import android.widget.TextView;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.LoginData;
import com.zenroro.beautify.mvp.data.UserInfoData;
import com.zenroro.beautify.ui.activity.love.KSHelpActivity;
import com.zenroro.beautify.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest extends BackendTestBase {

    @Test
    public void expiredTokenIsRefreshedAndStored() {
        LoginData.LoginResult login = ApiServiceManager.login("openid-refresh", "refresh", "").blockingFirst().getResult();
        SPUtils.put(App.getContext(), "_User", "accessToken", login.getAccess_token());
        server.expireTokens();

        UserInfoData info = ApiServiceManager.userinfo().blockingFirst();

        assertEquals(0, info.getError_code());
        assertNotEquals(login.getAccess_token(), SPUtils.get(App.getContext(), "_User", "accessToken", ""));
    }

    @Test
    public void helpPageShowsTitleAndGoesBack() {
        KSHelpActivity activity = Robolectric.buildActivity(KSHelpActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.base_title);
        assertEquals("获取快手用户ID和作品ID方法", title.getText().toString());
        View back = activity.findViewById(R.id.base_left);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
