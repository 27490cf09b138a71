/*
 * Each instance carries an integer code, and get() switches on that code to read one configuration
 * value. The value comes either from a holder's static flag or from a typed flag looked up by
 * number, key and default in a flag cache. The shared constants cover codes 10 through 29. The
 * class also has helpers that build MBassador subscriptions by stacking handler invocation and
 * dispatcher wrappers, map protocol names to OkHttp TlsVersion values, and test for the Android
 * main thread. lookup always returns null, logEvent only logs, and write returns a fixed 12.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.engio.mbassy.bus.BusRuntime;
import net.engio.mbassy.bus.error.MessageBusException;
import net.engio.mbassy.dispatch.AsynchronousHandlerInvocation;
import net.engio.mbassy.dispatch.EnvelopedMessageDispatcher;
import net.engio.mbassy.dispatch.FilteredMessageDispatcher;
import net.engio.mbassy.dispatch.HandlerInvocation;
import net.engio.mbassy.dispatch.IHandlerInvocation;
import net.engio.mbassy.dispatch.IMessageDispatcher;
import net.engio.mbassy.dispatch.MessageDispatcher;
import net.engio.mbassy.dispatch.SynchronizedHandlerInvocation;
import net.engio.mbassy.listener.MessageHandler;
import net.engio.mbassy.subscription.SubscriptionContext;

import okhttp3.TlsVersion;

final public class ConfigFlag implements  CreationExtrasKey, DerEncodable, StringResolver, AnalyticsEventLogger, ValueSupplier, ByteWriter {

    /**
     * Each constant names one code. Code 10 has no case of its own, so it falls to the default
     * branch, as code 29 does.
     */
    public static final ConfigFlag defaultFlag=new ConfigFlag(10);
    public static final ConfigFlag booleanFlag=new ConfigFlag(11);
    public static final ConfigFlag stringFlag=new ConfigFlag(12);
    public static final ConfigFlag uploadConversionsLimitFlag=new ConfigFlag(13);
    public static final ConfigFlag sgtmUploadAppsFlag=new ConfigFlag(14);
    public static final ConfigFlag sgtmRetryIntervalFlag=new ConfigFlag(15);
    public static final ConfigFlag sgtmMinDelayFlag=new ConfigFlag(16);
    public static final ConfigFlag uploadBackoffFlag=new ConfigFlag(17);
    public static final ConfigFlag uploadMinDelayFlag=new ConfigFlag(18);
    public static final ConfigFlag urlSchemeFlag=new ConfigFlag(19);
    public static final ConfigFlag currencyLimitFlag=new ConfigFlag(20);
    public static final ConfigFlag testStringFlag=new ConfigFlag(21);
    public static final ConfigFlag testDoubleFlag=new ConfigFlag(22);
    public static final ConfigFlag attributionCacheTtlFlag=new ConfigFlag(23);
    public static final ConfigFlag attributionUriSchemeFlag=new ConfigFlag(24);
    public static final ConfigFlag attributionUserPropertiesFlag=new ConfigFlag(25);
    public static final ConfigFlag attributionRetryDelayFlag=new ConfigFlag(26);
    public static final ConfigFlag notifyTriggerUrisFlag=new ConfigFlag(27);
    public static final ConfigFlag wuBooleanFlag=new ConfigFlag(28);
    public static final ConfigFlag defaultBooleanFlag=new ConfigFlag(29);

    /**
     * Selects the branch in get(); any value outside 11 through 28 reaches the default branch.
     */
    public final int flagCode;

    public ConfigFlag(int flagCode) {
        this.flagCode = flagCode;
    }

    @Override
    public Object get() {

        // Each branch first touches FlagRegistry.flags and a supplier or holder, then reads its
        // flag; only the flag value is returned.
        switch(flagCode){

            // Code 11 reads the static BooleanFlagStore flag, casts it to Boolean and boxes it
            // again into a new Boolean.
            case 11:
                final BooleanFlagStore localCopy=(BooleanFlagStore)BooleanFlagFactory.supplier.holder.value;
                Object res1= BooleanFlagStore.flag.get();
                return new Boolean((Boolean)res1);

            // Code 12 returns the static StringFlagStore flag as a String.
            case 12:
                final List flags= FlagRegistry.flags;
                final StringFlagStore localCopy1=(StringFlagStore)StringFlagFactory.supplier.holder.value;
                final String result=(String) StringFlagStore.flag.get();
                return result;

            case 13:
                final List flags2=FlagRegistry.flags;
                final Object svc2=ValueAccessor.supplier.get();
                final long result2= ((Long) FlagsProvider.flags.longFlag(68, 10000L, "measurement.upload.max_conversions_per_day").get()).longValue();
                // The cast narrows the long to int, so 10000 stays 10000 but a value above
                // Integer.MAX_VALUE would wrap around; codes 20 and 26 convert the same way.
                return new Integer((int)result2);

            case 14:
                final List flags3=FlagRegistry.flags;
                final Object svc3=ValueAccessor.supplier.get();
                // String flags take the number, then the key, then the default, while long flags
                // take the number, the default, then the key, so the argument order differs by
                // type.
                final String result3= (String) FlagsProvider.flags.stringFlag(44, "measurement.sgtm.service_upload_apps_list", "").get();
                return result3;

            case 15:
                final List flags4=FlagRegistry.flags;
                final Object svc4=ValueAccessor.supplier.get();
                // Codes 15, 16, 17, 18 and 23 return the Long unchanged, unlike codes 13, 20 and
                // 26, which convert it to Integer.
                final Long result4= (Long) FlagsProvider.flags.longFlag(41, 1800000L, "measurement.sgtm.batch.retry_interval").get();
                return result4;

            case 16:
                final List flags5=FlagRegistry.flags;
                final Object svc5=ValueAccessor.supplier.get();
                final Long result5= (Long) FlagsProvider.flags.longFlag(50, 5000L, "measurement.sgtm.upload.min_delay_after_startup").get();
                return result5;

            case 17:
                final List flags6=FlagRegistry.flags;
                final Object svc6=ValueAccessor.supplier.get();
                final Long result6= (Long) FlagsProvider.flags.longFlag(63, 43200000L, "measurement.upload.backoff_period").get();
                return result6;

            case 18:
                final List flags7=FlagRegistry.flags;
                final Object svc7=ValueAccessor.supplier.get();
                final Long result7= (Long) FlagsProvider.flags.longFlag(28, 500L, "measurement.upload.minimum_delay").get();
                return result7;

            case 19:
                final List flags8=FlagRegistry.flags;
                final Object svc8=ValueAccessor.supplier.get();
                final String result8= (String) FlagsProvider.flags.stringFlag(8, "measurement.config.url_scheme", "https").get();
                return result8;

            case 20:
                final List flags9=FlagRegistry.flags;
                final Object svc9=ValueAccessor.supplier.get();
                final long result9= ((Long) FlagsProvider.flags.longFlag(17, 4L, "measurement.lifetimevalue.max_currency_tracked").get()).longValue();
                return new Integer((int)result9);

            case 21:
                final List flags11= FlagRegistry.flags;
                // Codes 21 and 22 go through TestFlagAccessor and TestFlagRegistry instead of
                // ValueAccessor and FlagsProvider.
                final Object svc11= TestFlagAccessor.supplier.get();
                final String result11= (String) TestFlagRegistry.flags.stringFlag(5, "measurement.test.string_flag", "---").get();
                return result11;

            case 22:
                final List flags12= FlagRegistry.flags;
                final Object svc12= TestFlagAccessor.supplier.get();
                // Code 22 builds its flag by hand instead of through a typed lookup, and caches it
                // in slot 2 of the registry's AtomicReferenceArray.
                final FlagCache svc14= TestFlagRegistry.flags;
                final AtomicReferenceArray d12 = (AtomicReferenceArray) svc14.cache;
                com.google.android.gms.internal.measurement.d res12 = (com.google.android.gms.internal.measurement.d)d12.get(2);
                // The slot is empty, so a DoubleFlag is built over the value source held by the
                // cache's FlagFactory.
                if (res12 == null){
                    // create the flag once and publish it unless another thread was first
                    final ValueSource d13 = (ValueSource)((FlagFactory)svc14.source).valueSource;
                    final com.google.android.gms.internal.measurement.d res11 = new DoubleFlag("measurement.test.double_flag", d13);
                    boolean f0;
                    do{
                        // compareAndSet succeeds only while the slot is still null, so racing
                        // threads publish a single instance, and the winner reads its own new
                        // flag.
                        f0 = d12.compareAndSet(2, null, res11);
                        if(f0){
                            return (Double) res11.get();
                        }
                        // On a lost race the slot now holds the other thread's flag, so the loop
                        // exits and that flag is read below; the flag this thread built is
                        // dropped.
                        res12 = (com.google.android.gms.internal.measurement.d)d12.get(2);
                    }while (res12 == null);
                }
                // Reached when the slot was already filled or another thread won the race.
                final Double res13= (Double) res12.get();
                return res13;

            case 23:
                final List flags13= FlagRegistry.flags;
                final Object svc13= ValueAccessor.supplier.get();
                final Long res14= (Long) FlagsProvider.flags.longFlag(61, 604800000L, "measurement.sdk.attribution.cache.ttl").get();
                return res14;

            case 24:
                final List flags14= FlagRegistry.flags;
                final Object svc15= ValueAccessor.supplier.get();
                final String res15= (String) FlagsProvider.flags.stringFlag(60, "measurement.rb.attribution.uri_scheme", "https").get();
                return res15;

            case 25:
                final List flags15= FlagRegistry.flags;
                final Object svc16= ValueAccessor.supplier.get();
                final String res16= (String) FlagsProvider.flags.stringFlag(80, "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot").get();
                return res16;

            case 26:
                final List flags16= FlagRegistry.flags;
                final Object svc17= ValueAccessor.supplier.get();
                final long res17= ((Long) FlagsProvider.flags.longFlag(54, 16L, "measurement.rb.attribution.max_retry_delay_seconds").get()).longValue();
                return new Integer((int)res17);

            case 27:
                final List flags17= FlagRegistry.flags;
                final Object svc18= ValueAccessor.supplier.get();
                // Boolean flags take the key, the default and then the number, a third argument
                // order.
                final Boolean res18= (Boolean) FlagsProvider.flags.booleanFlag("measurement.config.notify_trigger_uris_on_backgrounded", true, 31).get();
                return res18;

            case 28:
                final List flags18= FlagRegistry.flags;
                // Code 28 reads BooleanFlagHolder's static flag and boxes it into a new Boolean,
                // as code 11 does.
                final BooleanFlagHolder localCopy18= (BooleanFlagHolder) BooleanFlagHolderFactory.supplier.holder.value;
                Object res19= BooleanFlagHolder.flag.get();
                return new Boolean((Boolean)res19);

            // Codes 10 and 29 and any unlisted code land here and return
            // DefaultBooleanFlagHolder's flag as a Boolean.
            default:
                final List flags19= FlagRegistry.flags;
                final DefaultBooleanFlagHolder localCopy19= (DefaultBooleanFlagHolder) DefaultBooleanFactory.supplier.holder.value;
                final Boolean res20= (Boolean) DefaultBooleanFlagHolder.flag.get();
                return res20;
        }
    }

    /**
     * Builds the handler by reflection from the invocation class in the metadata. It may wrap it
     * in a synchronizing layer, then an async layer, with the async layer outermost.
     */
    public static IHandlerInvocation createHandlerInvocation(SubscriptionContext subscription) throws MessageBusException {
        final Class<? extends HandlerInvocation> handlerClass = subscription.getHandler().getHandlerInvocation();
        // A non-static member class needs an enclosing instance, so it cannot have a constructor
        // taking only a SubscriptionContext; such classes are rejected before reflection is tried.
        if (handlerClass.isMemberClass() && !Modifier.isStatic(handlerClass.getModifiers())) {
            throw new MessageBusException("The handler invocation must be top level class or nested STATIC inner class");
        }

        // find the constructor taking the subscription context
        IHandlerInvocation handler;
        try {
            // Only a public constructor taking exactly a SubscriptionContext is accepted.
            final Constructor<? extends HandlerInvocation> constructor = handlerClass.getConstructor(new Class[] {SubscriptionContext.class});
            // newInstance wraps any exception thrown by the constructor in an
            // InvocationTargetException, which the general catch below turns into a
            // MessageBusException.
            handler = (IHandlerInvocation)constructor.newInstance(new Object[]{subscription});
        } catch (NoSuchMethodException e) {
            // getConstructor finds only public constructors, so a non-public one also ends here.
            throw new MessageBusException("The provided handler invocation did not specify the necessary constructor " + handlerClass.getSimpleName() + "(SubscriptionContext);", e);
        } catch (Exception e) {
            throw new MessageBusException("Could not instantiate the provided handler invocation " + handlerClass.getSimpleName(), e);
        }


        if (subscription.getHandler().isSynchronized()) {
            // The synchronizing wrapper takes its context from the handler just built.
            final SynchronizedHandlerInvocation cached = new SynchronizedHandlerInvocation(handler);
            handler = cached;
        }

        //if the handler is asynchronous wrap it in an async proxy wrapper
        if(subscription.getHandler().isAsynchronous()) {
            handler = new AsynchronousHandlerInvocation(handler);
        }

        return handler;
    }

    /**
     * Stacks the invocation layers in this order: the base, then enveloped if isEnveloped, then a
     * filter. Any failure becomes a MessageBusException.
     */
    public static Subscription createSubscription(final BusRuntime jobStore, final MessageHandler subscriptionMetadata) throws MessageBusException {
        Subscription subscription = null;

        try{
            // The error handlers are read from the runtime under the bus.handlers.error key and
            // placed in the context that the invocation and the dispatcher share.
            final Collection errorHandlers = (Collection)jobStore.get("bus.handlers.error");

            final SubscriptionContext context = new SubscriptionContext(jobStore, subscriptionMetadata, errorHandlers);

        // setup the handlerInvocation
            IHandlerInvocation handler = createHandlerInvocation(context);

            // Each later step wraps the current dispatcher, so the last wrapper applied is the
            // outermost one called.
            IMessageDispatcher jobScheduler = new MessageDispatcher(context, handler);

            if(subscriptionMetadata.isEnveloped()) {
                jobScheduler = new EnvelopedMessageDispatcher(jobScheduler);
            }

            // A filter dispatcher is added when at least one filter is declared or the condition
            // has non-blank text; for example, a condition of three spaces with no filters adds
            // none.
            if(subscriptionMetadata.getFilter().length > 0 || (subscriptionMetadata.getCondition() != null && subscriptionMetadata.getCondition().trim().length() > 0) ) {
                jobScheduler = new FilteredMessageDispatcher(jobScheduler);
            }

            ReferenceHolder handlerReference = null;
            // Strong references use the no-argument holder; otherwise the holder gets a
            // WeakHashMap, whose entries the garbage collector may drop once their keys are
            // unreferenced elsewhere.
            if (subscriptionMetadata.useStrongReferences()) {
// strong reference
                handlerReference = new ReferenceHolder();
            } else {
// weak reference, use a weak map
                handlerReference = new ReferenceHolder(new WeakHashMap<>());
            }

            subscription=new Subscription(context, jobScheduler, handlerReference);
        } catch (Exception e) {
            // Every failure, including a MessageBusException from createHandlerInvocation, is
            // wrapped again as the cause of a new MessageBusException.
            throw new MessageBusException(e);
        }
        return subscription;
    }

    /**
     * Matches the name exactly and case-sensitively; for example, TLSv1 gives TLS_1_0. A null name
     * throws NullPointerException from the string switch.
     */
    public static TlsVersion parseTlsVersion(String s) {
        TlsVersion tlsVersion=null;

        switch(s) {
            case "TLSv1.3":
                tlsVersion=TlsVersion.TLS_1_3;
                break;

            case "TLSv1.2":
                tlsVersion=TlsVersion.TLS_1_2;
                break;

            case "TLSv1.1":
                tlsVersion=TlsVersion.TLS_1_1;
                break;

            case "TLSv1":
                tlsVersion=TlsVersion.TLS_1_0;
                break;

            case "SSLv3":
                tlsVersion=TlsVersion.SSL_3_0;
                break;

            // Unknown names go to argumentError with the name appended; if that call returns, the
            // method returns null.
            default:
                final String cause="Unexpected TLS version: ";
                CharSequenceUtil.argumentError(cause.concat(s));
        }

        return tlsVersion;
    }

    @Override
    public String lookup(String info_hash, String full_url) {
        // Both arguments are ignored and nothing is resolved.
        return null;
    }

    @Override
    public void logEvent(Bundle bundle) {
        // Only a debug note is written, and the bundle is ignored.
        if(Log.isLoggable("FirebaseCrashlytics",Log.DEBUG)){
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public int write(byte[] bytes, int offset, int length) {
        // Three positions, 4 bytes apart and starting at offset, are passed to Checks.apply along
        // with the array.
        Checks.apply(offset, bytes);
        Checks.apply(offset+4, bytes);
        Checks.apply(offset+8, bytes);
        // Always 12, whatever offset and length are; for offset 5 this is 17 minus 5.
        return (offset+12)-offset;
    }
    public static final boolean isMainThread() {
        // On a thread with no Looper, myLooper() returns null, which never equals the main looper,
        // so the result is false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
