/*
 * Sets up the app's main screen. On creation it first subscribes the device to two push topics and
 * drops a list of older ones. It then registers two notification channels and, if notifications
 * are off, asks for permission, all before the layout is inflated. Next it wires drawer navigation
 * with seven top-level destinations, plus a settings entry outside the graph that is pushed as a
 * manual fragment transaction under a named back stack entry, which any graph navigation pops.
 * Last, it prepares local database data and starts an update check with this activity.
 */
package me.obdaro.appdhn.activities;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.sql.SQLException;

import me.obdaro.appdhn.R;
import me.obdaro.appdhn.databinding.ActivityMainBinding;
import me.obdaro.appdhn.ui.configuracion.ConfiguracionFragment;
import me.obdaro.appdhn.utils.CheckForUpdates;
import me.obdaro.appdhn.utils.DatabaseHelper;

public class MainActivity extends AppCompatActivity {
    /**
     * Built in onCreate and read again in onSupportNavigateUp, so the up button relies on onCreate
     * having completed this assignment.
     */
    private AppBarConfiguration mAppBarConfiguration;
    private ActivityMainBinding binding;
    /**
     * Only suscribirNotificaciones logs under this tag; the permission and channel code uses the
     * literal tags "CANAL" and "NOTIFICACION".
     */
    public final String TAG = "MainActivity";
    /**
     * Holds the application context, not the activity, and is assigned at the start of onCreate
     * because suscribirNotificaciones and the DatabaseHelper both read it right after.
     */
    private Context context;

    public static String latestVersionName = "2.1.3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        // Runs on every creation of the activity, including recreation after a rotation, so the
        // topic calls and channel registration repeat each time.
        suscribirNotificaciones();
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Configurar el Toolbar personalizado
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The colours go to the view found by R.id.toolbar, which has already been set as the
        // action bar.
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        toolbar.setTitleTextColor(getResources().getColor(R.color.menuTextColor));

        // NavigationUI below drives the title and the drawer or up icon of whichever toolbar is
        // the support action bar at that point.
        setSupportActionBar(binding.appBarMain.toolbar);
        DrawerLayout drawer = binding.drawerLayout;
        NavigationView navigationView = binding.navView;
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_menu_boletin, R.id.nav_menu_avisos, R.id.nav_menu_catalogo,
                R.id.nav_menu_ubicacion, R.id.nav_menu_mareografo, R.id.nav_menu_pregunta,
                R.id.nav_menu_acercade)
                .setOpenableLayout(drawer)
                .build();
        // Must come after setContentView, because the nav host is found by its view ID in the
        // inflated layout and the lookup fails if it is not there yet.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // For the seven top-level IDs the action bar shows the drawer icon instead of an up arrow,
        // since they are passed to the AppBarConfiguration.
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        // Drawer menu items whose IDs match destination IDs in the graph navigate there when
        // tapped.
        NavigationUI.setupWithNavController(navigationView, navController);
        // Every navigation first takes configuration, when shown, back off the nav host container, so
        // the screen navigated to is the one shown.
        navController.addOnDestinationChangedListener((controller, destination, arguments) ->
                getSupportFragmentManager().popBackStack("configuracion", FragmentManager.POP_BACK_STACK_INCLUSIVE));

        // Manejar clic en 'nav_menu_configuracion'
        TextView txtViewConfiguracion = findViewById(R.id.nav_menu_configuracion);
        // Settings is not a graph destination, so this handler bypasses the NavController and
        // swaps the fragment inside the nav host container by hand.
        txtViewConfiguracion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
                // Gravity.START closes the drawer on the leading side, which is the right side in
                // right-to-left layouts.
                drawerLayout.closeDrawer(Gravity.START);

                // Iniciar el fragmento de configuración
                ConfiguracionFragment configuracionFragment = new ConfiguracionFragment();
                // The name "configuracion" must match the one popped in the destination listener.
                // Two taps on settings stack two entries with that name, and because they are
                // consecutive, the next drawer navigation pops both with POP_BACK_STACK_INCLUSIVE.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.nav_host_fragment_content_main, configuracionFragment)
                        .addToBackStack("configuracion")
                        .commit();
            }
        });

        // Only java.sql.SQLException is caught, and it is just printed, so the activity carries on
        // without the data. Any unchecked exception from the helper still escapes onCreate.
        try
        {
            // Obtén una instancia del helper de la base de datos.
            DatabaseHelper helper = new DatabaseHelper(context);
            // Called on every creation of the activity; any first-run check is left to
            // DatabaseHelper.
            helper.inicializarDatosSiEsPrimeraVez();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Started last, once layout and navigation exist, and handed the activity itself rather
        // than the stored application context.
        new CheckForUpdates(MainActivity.this).execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // At a top-level destination navigateUp opens the drawer; elsewhere it pops the graph. If
        // neither applies, the default up handling runs.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration) || super.onSupportNavigateUp();
    }

    /**
     * Every topic call is asynchronous and only logs its outcome, so onCreate never waits for the
     * network. The whole body sits in one try block, so an exception skips every step after the
     * one that threw.
     */
    private void suscribirNotificaciones(){
        try{
            // Suscribirse al tema para notificaciones
            FirebaseApp.initializeApp(context);
            // Lets the messaging SDK create and refresh the registration token by itself, which
            // topic subscriptions depend on.
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);

            // The topic name equals the ID of the custom-sound channel created below.
            FirebaseMessaging.getInstance().subscribeToTopic("newalerta")
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            // Manejar errores al suscribirse al topic

                            Log.e(TAG, "Error al suscribir al canal", task.getException());
                            return;
                        }
                        Log.e(TAG, "Suscrito al canal");
                    });

            // The topic name equals the ID of the default-sound channel created below; its
            // completion handling is identical to the block above.
            FirebaseMessaging.getInstance().subscribeToTopic("newsismo")
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            // Manejar errores al suscribirse al topic

                            Log.e(TAG, "Error al suscribir al canal", task.getException());
                            return;
                        }
                        Log.e(TAG, "Suscrito al canal");
                    });

            // Desuscribirse del tema anterior
            FirebaseMessaging.getInstance().unsubscribeFromTopic("sismo").addOnCompleteListener(task -> {if (!task.isSuccessful()) { Log.e(TAG, "Error al desuscribir al canal", task.getException()); }});
            FirebaseMessaging.getInstance().unsubscribeFromTopic("sismo1").addOnCompleteListener(task -> {if (!task.isSuccessful()) { Log.e(TAG, "Error al desuscribir al canal", task.getException()); }});
            FirebaseMessaging.getInstance().unsubscribeFromTopic("sismo2").addOnCompleteListener(task -> {if (!task.isSuccessful()) { Log.e(TAG, "Error al desuscribir al canal", task.getException()); }});
            FirebaseMessaging.getInstance().unsubscribeFromTopic("sismo3").addOnCompleteListener(task -> {if (!task.isSuccessful()) { Log.e(TAG, "Error al desuscribir al canal", task.getException()); }});
            FirebaseMessaging.getInstance().unsubscribeFromTopic("sismo4").addOnCompleteListener(task -> {if (!task.isSuccessful()) { Log.e(TAG, "Error al desuscribir al canal", task.getException()); }});
            FirebaseMessaging.getInstance().unsubscribeFromTopic("sismo5").addOnCompleteListener(task -> {if (!task.isSuccessful()) { Log.e(TAG, "Error al desuscribir al canal", task.getException()); }});
            FirebaseMessaging.getInstance().unsubscribeFromTopic("sismo6").addOnCompleteListener(task -> {if (!task.isSuccessful()) { Log.e(TAG, "Error al desuscribir al canal", task.getException()); }});
            FirebaseMessaging.getInstance().unsubscribeFromTopic("sismo7").addOnCompleteListener(task -> {if (!task.isSuccessful()) { Log.e(TAG, "Error al desuscribir al canal", task.getException()); }});

            // These removals are sent again on every creation of the activity, and only failures
            // are logged.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("boletin").addOnCompleteListener(task -> {if (!task.isSuccessful()) { Log.e(TAG, "Error al desuscribir al canal", task.getException()); }});
            FirebaseMessaging.getInstance().unsubscribeFromTopic("alerta").addOnCompleteListener(task -> {if (!task.isSuccessful()) { Log.e(TAG, "Error al desuscribir al canal", task.getException()); }});
            FirebaseMessaging.getInstance().unsubscribeFromTopic("alerta1").addOnCompleteListener(task -> {if (!task.isSuccessful()) { Log.e(TAG, "Error al desuscribir al canal", task.getException()); }});
            FirebaseMessaging.getInstance().unsubscribeFromTopic("alerta2").addOnCompleteListener(task -> {if (!task.isSuccessful()) { Log.e(TAG, "Error al desuscribir al canal", task.getException()); }});
            FirebaseMessaging.getInstance().unsubscribeFromTopic("alerta3").addOnCompleteListener(task -> {if (!task.isSuccessful()) { Log.e(TAG, "Error al desuscribir al canal", task.getException()); }});
            FirebaseMessaging.getInstance().unsubscribeFromTopic("alerta4").addOnCompleteListener(task -> {if (!task.isSuccessful()) { Log.e(TAG, "Error al desuscribir al canal", task.getException()); }});
            FirebaseMessaging.getInstance().unsubscribeFromTopic("alerta5").addOnCompleteListener(task -> {if (!task.isSuccessful()) { Log.e(TAG, "Error al desuscribir al canal", task.getException()); }});
            FirebaseMessaging.getInstance().unsubscribeFromTopic("alerta6").addOnCompleteListener(task -> {if (!task.isSuccessful()) { Log.e(TAG, "Error al desuscribir al canal", task.getException()); }});
            FirebaseMessaging.getInstance().unsubscribeFromTopic("alerta7").addOnCompleteListener(task -> {if (!task.isSuccessful()) { Log.e(TAG, "Error al desuscribir al canal", task.getException()); }});
            FirebaseMessaging.getInstance().unsubscribeFromTopic("alarma").addOnCompleteListener(task -> {if (!task.isSuccessful()) { Log.e(TAG, "Error al desuscribir al canal", task.getException()); }});

            // Channels exist only from API 26. Below that nothing is registered here and no
            // permission prompt is attempted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Obtener el administrador de notificaciones
                NotificationManager notificationManager = getSystemService(NotificationManager.class);

                // Channels are created on every start; permission is requested only when
                // notifications are currently disabled.
                // Configurar atributos del sonido
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                        .build();

                // Obtener el identificador del recurso
                int soundResId = getResources().getIdentifier("sonido_alerta", "raw", getPackageName());
                // Crear el Uri del sonido
                Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + soundResId);
                // Crear el canal de notificación

                NotificationChannel channel = new NotificationChannel(
                        "newalerta", // ID del canal
                        "newalerta", // Nombre del canal
                        NotificationManager.IMPORTANCE_DEFAULT // Importancia del canal
                );
                // The custom sound URI is built from a raw resource ID looked up by name; if no
                // raw resource named sonido_alerta exists, getIdentifier returns 0 and the URI
                // ends in "/0".
                channel.setDescription("Recibirá notificaciones de eventos que podrían generar tsunamis."); // Descripción del canal
                channel.enableLights(true);
                channel.setLightColor(ContextCompat.getColor(this, R.color.colorPrimary));
                // Once a channel ID exists, Android keeps its sound, lights and importance, and
                // later calls only update its name and description. Changing the sound here
                // therefore reaches existing installs only under a new channel ID.
                channel.setSound(soundUri, audioAttributes);

                // Registrar el canal de notificación
                notificationManager.createNotificationChannel(channel);


                // Configurar el sonido predeterminado
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // Crear el canal de notificación predeterminado

                NotificationChannel defaultChannel = new NotificationChannel(
                        "newsismo", // ID del canal predeterminado
                        "newsismo", // Nombre del canal predeterminado
                        NotificationManager.IMPORTANCE_DEFAULT // Importancia del canal
                );
                // Same settings as the first channel except the sound, which is the system default
                // notification sound with the same audio attributes.
                defaultChannel.setDescription("Recibirá notificaciones de eventos que podrían generar tsunamis."); // Descripción del canal
                defaultChannel.enableLights(true);
                defaultChannel.setLightColor(ContextCompat.getColor(this, R.color.colorPrimary));
                defaultChannel.setSound(defaultSoundUri, audioAttributes);
                // Registrar el canal de notificación predeterminado
                notificationManager.createNotificationChannel(defaultChannel);

                // On API 33 and above this is false both when the user turned notifications off
                // and when POST_NOTIFICATIONS has not been granted yet. From API 26 to 32
                // askNotificationPermission does nothing, so a disabled state there only goes
                // unreported.
                if(!notificationManager.areNotificationsEnabled()){
                    askNotificationPermission();

                }else {
                    Log.d(TAG,"Las notificaciones ya han sido configuradas permitidas");
                }
            } else {
                // No es necesario crear canales de notificación personalizados para versiones anteriores a Android 8.0
                Log.e("CANAL", "no requiere configurar");
            }
        }catch (Exception e){
            // Catches any exception from topic or channel setup so onCreate continues to the
            // layout.
            Log.e("CANAL", "ha ocurrido un error "+e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Registered as a field initializer, so it exists before the activity reaches STARTED, which
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                    // El resultado del permiso no se procesa
            });
    /**
     * Picks one of three outcomes by state: log if already granted, a dialog leading to settings
     * if Android says a rationale should be shown, otherwise the system permission request.
     */
    private void askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Reached only when notifications are disabled at the app level, since
            // suscribirNotificaciones calls this only then.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                // FCM SDK (and your app) can post notifications.
                Log.e("NOTIFICACION", "HABILITADO PARA RECIBIR POST");
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // This branch applies after the user has denied once without choosing to stop
                // being asked; the dialog sends them to settings instead of requesting again.
                Log.e("NOTIFICACION", "INDICAR AL USUARIO CÓMO HABILITAR LAS NOTIFICACIONES");
                // Display an educational UI stating that notifications are important, and the app should have the notification permission.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Habilitar Notificaciones");
                builder.setMessage("Para recibir notificaciones, por favor habilita las notificaciones en la configuración de la aplicación.");
                builder.setPositiveButton("Ir a Configuración", (dialog, which) -> {
                    // Enviar al usuario a la configuración de notificaciones de la aplicación
                    Intent intent = new Intent();
                    // The app notification settings action, with this package as the extra, opens
                    // this app's own notification page. It needs API 26, which this branch always
                    // meets.
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    startActivity(intent);
                });
                // A null listener makes Cancel only dismiss the dialog.
                builder.setNegativeButton("Cancelar", null);
                builder.show();
            } else {
                // Covers the first request and permanent denial; in the latter case Android
                // returns a denial without showing any prompt, and the callback ignores it anyway.
                Log.e("NOTIFICACION", "LANZAR LAUNCH DE NOTIFICACION");
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }
}
