package standins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.ellenia.direto.utils.LocationSettingsObservable;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import icepick.Icepick;
import icepick.State;
import pl.charmas.android.reactivelocation.ReactiveLocationProvider;
import pl.charmas.android.reactivelocation.observables.GoogleAPIConnectionException;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInsTest {

    @After
    public void tearDown() {
        LocationServices.setLastLocation(null);
        GoogleApiAvailability.setAvailability(ConnectionResult.SUCCESS);
        LoginManager.setAccountToken(null);
    }

    public static class Base {
        @State int count;
    }

    public static class Screen extends Base {
        @State String title;
        @State Location location;
        @State Long boxed;
    }

    @Test
    public void icepickSavesAndRestoresStateFields() {
        Screen screen = new Screen();
        screen.count = 3;
        screen.title = "Cardápio";
        screen.location = new Location("teste");
        screen.boxed = null;
        Bundle state = new Bundle();
        Icepick.saveInstanceState(screen, state);

        Screen restored = new Screen();
        restored.boxed = 9L;
        Icepick.restoreInstanceState(restored, state);
        assertEquals(3, restored.count);
        assertEquals("Cardápio", restored.title);
        assertNotNull(restored.location);
        assertNull(restored.boxed);
    }

    @Test
    public void mapCallsBackOnceItsViewExists() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout container = new FrameLayout(activity);
        container.setId(4242);
        activity.setContentView(container);
        SupportMapFragment fragment = SupportMapFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(4242, fragment).commit();
        final List<GoogleMap> maps = new ArrayList<>();
        fragment.getMapAsync(maps::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, maps.size());

        GoogleMap map = maps.get(0);
        final int[] moves = {0};
        map.setOnCameraMoveListener(() -> moves[0]++);
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(-23.5, -46.6)));
        assertEquals(1, moves[0]);
        assertEquals(-23.5, map.getCameraPosition().target.latitude, 1e-9);
        map.addMarker(new MarkerOptions().position(new LatLng(1, 2)).title("Loja"));
        assertEquals("Loja", map.getMarkers().get(0).getTitle());
    }

    @Test
    public void locationAnswersWhatTheRunSets() {
        ReactiveLocationProvider provider = new ReactiveLocationProvider(RuntimeEnvironment.getApplication());
        TestSubscriber<Location> updates = new TestSubscriber<>();
        provider.getUpdatedLocation(LocationRequest.create().setNumUpdates(1)).subscribe(updates);
        updates.assertNoValues();

        Location here = new Location("teste");
        here.setLatitude(-22.9);
        here.setLongitude(-43.2);
        LocationServices.setLastLocation(here);
        updates.assertValueCount(1);
        updates.assertCompleted();

        TestSubscriber<Status> settings = new TestSubscriber<>();
        LocationSettingsObservable.create(RuntimeEnvironment.getApplication()).subscribe(settings);
        assertTrue(settings.getOnNextEvents().get(0).isSuccess());

        GoogleApiAvailability.setAvailability(ConnectionResult.SERVICE_UPDATING);
        TestSubscriber<Location> failed = new TestSubscriber<>();
        provider.getUpdatedLocation(LocationRequest.create()).subscribe(failed);
        GoogleAPIConnectionException error = (GoogleAPIConnectionException) failed.getOnErrorEvents().get(0);
        assertEquals(ConnectionResult.SERVICE_UPDATING, error.getConnectionResult().getErrorCode());
    }

    public static class SignInFragment extends Fragment {
        final CallbackManager callbackManager = CallbackManager.Factory.create();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Test
    public void facebookSignInAnswersTheTokenSetByTheRun() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SignInFragment fragment = new SignInFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        final List<String> answers = new ArrayList<>();
        LoginManager.getInstance().registerCallback(fragment.callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                answers.add(result.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
                answers.add("cancel");
            }

            @Override
            public void onError(FacebookException error) {
                answers.add("error");
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(fragment, Collections.singletonList("email"));
        shadowOf(Looper.getMainLooper()).idle();
        LoginManager.setAccountToken("token-de-teste");
        LoginManager.getInstance().logInWithReadPermissions(fragment, Collections.singletonList("email"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cancel", "token-de-teste"), answers);
    }

    @Test
    public void credentialsKnowOnlyWhatIsSaved() {
        CredentialsClient client = Credentials.getClient(RuntimeEnvironment.getApplication());
        CredentialRequest request = new CredentialRequest.Builder().setPasswordLoginSupported(true).build();
        assertFalse(client.request(request).isSuccessful());
        Credential credential = new Credential.Builder("ana@exemplo.com.br").setPassword("segredo").build();
        client.save(credential);
        assertEquals(credential, client.request(request).getResult().getCredential());
        client.delete(credential);
    }

    @Test
    public void firebaseAnswersDefaultsAndOneToken() {
        String token = FirebaseInstanceId.getInstance().getToken();
        assertTrue(token.length() > 0);
        assertEquals(token, FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken());

        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaults(com.ellenia.filetDoChef.R.xml.remote_config_defaults);
        assertEquals("MY_LOCATION", config.getString("address_default_tab"));
        assertEquals("", config.getString("nao_existe"));
    }
}
