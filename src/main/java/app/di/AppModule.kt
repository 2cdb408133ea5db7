/*
 * Supplies the app-wide singletons, one instance each per application component. Hilt builds them
 * in parameter order: BillingManager comes first because AppSettings, ChatServer and
 * RewardedAdManager all take it, and ChatServer also waits for the database and the API. Every
 * provider that needs a Context is given the application context.
 */
package app.di

import android.content.Context
import androidx.room.Room
import app.billing.BillingManager
import app.chat.database.AppDatabase
import app.chat.media.AppSettings
import app.chat.media.TtsManager
import app.chat.repo.ChatApi
import app.chat.repo.ChatServer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rewardads.RewardedAdManager
import speech.input.TextRecognizerHelper
import uz.yordamchi.azizbek.R

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * One database file, chat.db, is shared by every injection point.
     */
    @Provides
    @Singleton
    fun database(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "chat.db").build()

    @Provides
    @Singleton
    fun billing(@ApplicationContext context: Context): BillingManager = BillingManager(context)

    @Provides
    @Singleton
    fun settings(@ApplicationContext context: Context, billing: BillingManager): AppSettings = AppSettings(context, billing)

    @Provides
    @Singleton
    fun chatApi(@ApplicationContext context: Context): ChatApi = Retrofit.Builder()
        .baseUrl("http://" + context.getString(R.string.apiUrl) + ":" + context.resources.getInteger(R.integer.apiPort) + "/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ChatApi::class.java)

    @Provides
    @Singleton
    fun chatServer(database: AppDatabase, settings: AppSettings, billing: BillingManager, api: ChatApi): ChatServer =
        ChatServer(database, settings, billing, api)

    @Provides
    @Singleton
    fun rewardedAds(@ApplicationContext context: Context, billing: BillingManager, settings: AppSettings): RewardedAdManager =
        RewardedAdManager(context).apply {
            // Both fields are set inside apply, so the manager is handed out already wired to
            // billing and settings.
            billingProvider = billing
            prefManager = settings
        }

    @Provides
    @Singleton
    fun speaker(@ApplicationContext context: Context): TtsManager = TtsManager(context)

    @Provides
    @Singleton
    fun textRecognizer(@ApplicationContext context: Context): TextRecognizerHelper = TextRecognizerHelper(context)
}
