/*
 * One function class whose constructor index picks one of many unrelated one-argument behaviours.
 * invoke casts its argument to the type that branch expects, then either returns a computed value
 * or performs a side effect and returns Unit. A few branches reuse others by building new
 * instances: index 17 formats its routes with index 15, which renders each item with index 16.
 * Indices 20 and 28 read CreationExtras, take arguments from the saved-state handle and wire
 * providers into the object they return.
 */
package app.challenge

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import javax.net.ssl.HttpsURLConnection

/**
 * The index is fixed at construction. An argument of the wrong type makes invoke throw
 * ClassCastException, and any index outside 0..28 falls to the else branch.
 */
class LambdaDispatcher(index: Int) : (Any?) -> Any? {
    val index = index
    override fun invoke(p1: Any?): Any? {
        when(index){
            // Indices 0 and 3 run the same chain, as do 1 and 4, 9 and 10, and 8 and 11.
            0->return da.d_2.w(e7.b_2.m(p1 as String))
            1->{val renderTypeModelStage=p1 as o9.r1_2
                return renderTypeModelStage.isValid()}
            2->return o9.p1_2((p1 as G7.j_2).s)
            3->return da.d_2.w(e7.b_2.m(p1 as String))
            4->{val renderTypeModelStage=p1 as o9.r1_2
                return renderTypeModelStage.isValid()}
            // Branches 5 and 7 only mutate the builder and produce no value, so they reach the
            // final return Unit.
            5->{val builder=p1 as Gc.h_2
                builder.c=true}
            // letter value: 'A' becomes 10, 'B' 11 and so on
            6->return ((p1 as MatchResult).value.first().code - 55)
                .toString()
            7->{val builder=p1 as Gc.h_2
                builder.c = true
                builder.f = "#class"
                builder.e = true}
            // This only checks the type; the cast value is discarded and the call returns Unit.
            8->p1 as W0.k_2
            9->return(p1 as Boolean).toString()
            10->return(p1 as Boolean).toString()
            11->p1 as W0.k_2
            12->return(p1 as ga.w_2).a
            // True only for a non-empty string, so "" gives false.
            13->return(p1 as String).length>0
            // a segment holding braces is a parameter, anything else a decoded constant
            14->{val segment=p1 as String
                // Only the presence of both characters is checked, not their order, so "}x{" also
                // counts as a parameter.
                return if(segment.contains('{')&&segment.contains('}')) ga.w_2(segment,ga.x_2.Parameter)
                else ga.w_2(O9.b_2.c(0,0,7,segment),ga.x_2.Constant)}
            // Each item goes through index 16 and the items are joined after a two-space prefix;
            // items "a" and "b" give  "a" -> "b" in quotes.
            15->return(p1 as List<*>).joinToString(" -> ","  ",transform=LambdaDispatcher(16) as (Any?) -> CharSequence)
            16->{val result=p1 as ga.E_2
                // Wraps the E value of the item's a field in double quotes.
                return"\""+result.a.E+"\""}
            17->{val traceSessionMetricsItem=p1 as ga.G_2
                val logger=ga.M_2.b
                // The text is built only when k() is true, so nothing is formatted while this
                // check fails.
                if(logger.k()){
                    val exception=traceSessionMetricsItem.e
                    val sbObtain=StringBuilder().append(traceSessionMetricsItem.toString()).append('\n')
                    traceSessionMetricsItem.c?.a(
                        0,
                        sbObtain
                    )
                    // The matched-routes and resolve sections appear only when d is non-null. Each
                    // element of e is joined on its own line through index 15, and an empty e
                    // prints "  No results" instead.
                    if(traceSessionMetricsItem.d!=null){
                        sbObtain.append("Matched routes:").append('\n')
                        if(exception.isEmpty()){sbObtain.append("  No results").append('\n')}
                        else{sbObtain.append(exception.joinToString("\n",transform=LambdaDispatcher(15) as (Any?) -> CharSequence)).append('\n')}
                        sbObtain.append("Routing resolve result:").append('\n')
                        sbObtain.append(StringBuilder("  ").append(traceSessionMetricsItem.d).toString())}
                    logger.o(sbObtain.toString())}
                return Unit
            }
            18->{val context=p1 as Context
                val webView=h6.v_2(context)
                // A colour of 0 is fully transparent in ARGB.
                webView.setBackgroundColor(0)
                // JavaScript and DOM storage are both switched on before the view is returned.
                with(webView.settings){javaScriptEnabled=true;domStorageEnabled=true}
                return webView}
            19->{val content: View=p1 as h6.v_2
                // -1 is MATCH_PARENT, so the view fills its parent in both directions.
                content.layoutParams= ViewGroup.LayoutParams(-1,-1)
                return Unit
            }
            // builds the intent confirmation challenge view model and its dependencies
            20->{val extras=p1 as CreationExtras
                val savedStateHandle=extras.createSavedStateHandle()
                val application=extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                // Without arguments stored under this key in the saved state, creation fails with
                // IllegalArgumentException.
                val args=savedStateHandle.get<h6.p_2>("intent_confirmation_challenge_args")
                    ?: throw IllegalArgumentException("No IntentConfirmationChallengeArgs found")
                val argsValues=args.q
                val moduleConfig=C7.f_2(2)
                val module=Tb.d_2()
                val baseProvider=j6.a_2.b
                val loggerProvider=M9.c_2.b(B6.b_2(moduleConfig,baseProvider,0))
                val workContextProvider=M9.c_2.b(B6.a_2(1,module))
                val uiContextProvider=M9.c_2.b(B6.c_2(0,module))
                val durationProviderFactory=M9.c_2.b(j6.a_2.a)
                val resultHandler=h4.g_2(29)
                val stateHolder=d5.f_2()
                // get() is called once for each of the two request chains built below. Here a
                // request executor and factory feed the j8.f_2 reporter passed to h6.i.
                val logger=loggerProvider.get() as x6.b_2
                val executorLogger=loggerProvider.get() as x6.b_2
                val workContext=workContextProvider.get() as za.h_2
                val requestExecutor=F6.n_2(executorLogger,workContext)
                val argsSupplier=androidx.lifecycle.b0_2(19,args)
                val argsSet=argsValues.toSet()
                val requestFactory=J7.b_2(application,argsSupplier,argsSet)
                val analyticsReporter=j8.f_2(requestExecutor,requestFactory)
                val challengeHandler=h6.i(resultHandler,stateHolder,args,logger,analyticsReporter)
                val uiContext=uiContextProvider.get() as za.h_2
                // A second executor, args supplier and factory are built for the e6.f_2 tracker,
                // which also receives the duration provider.
                val secondLogger=loggerProvider.get() as x6.b_2
                val secondWorkContext=workContextProvider.get() as za.h_2
                val secondRequestExecutor=F6.n_2(secondLogger,secondWorkContext)
                val secondArgsSupplier=androidx.lifecycle.b0_2(19,args)
                val secondArgsSet=argsValues.toSet()
                val secondRequestFactory=J7.b_2(application,secondArgsSupplier,secondArgsSet)
                val durationProvider=durationProviderFactory.get() as I6.c_2
                val eventTracker=e6.f_2(secondRequestExecutor,secondRequestFactory,durationProvider)
                return h6.u_2(challengeHandler,uiContext,eventTracker)
            }
            21->{val weight=p1 as Map.Entry<*,*>
                // Keeps the value and replaces the key with the a field of its ha.c_2.
                return ha.f_2(0,(weight.key as ha.c_2).a,weight.value)}
            22->{val weight=p1 as Map.Entry<*,*>
                // Same as index 21, but a String key is first passed through e1.b_2.s.
                return ha.f_2(0,e1.b_2.s(weight.key as String),weight.value)}
            23->return(p1 as ha.c_2).a
            24->{val weight=p1 as String
                return e1.b_2.s(weight)}
            25->return(p1 as Sequence<*>).iterator()
            26->return(p1 as Iterable<*>).iterator()
            27->return p1==null
            // builds the passive challenge view model and its dependencies
            28->{val extras=p1 as CreationExtras
                // Missing arguments raise O9.u_2 rather than IllegalArgumentException as in index
                // 20.
                val args=extras.createSavedStateHandle().get<k6.g_2>("passive_challenge_args")
                    ?: throw O9.u_2("No args found",0,0)
                val application=extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                val argsSupplier=androidx.lifecycle.b0_2(22,args)
                val argsSet=args.r.toSet()
                val challengeParams=args.p
                val moduleConfig=C7.f_2(2)
                val module=Tb.d_2()
                val baseProvider=k6.h_2.b
                val loggerProvider=M9.c_2.b(B6.b_2(moduleConfig,baseProvider,0))
                val workContextProvider=M9.c_2.b(B6.a_2(1,module))
                val durationProviderFactory=M9.c_2.b(k6.h_2.a)
                val registry=d7.p_2()
                val logger=loggerProvider.get() as x6.b_2
                val workContext=workContextProvider.get() as za.h_2
                val requestExecutor=F6.n_2(logger,workContext)
                // Unlike index 20, both request factories here share one args supplier and one
                // argument set.
                val requestFactory=J7.b_2(application,argsSupplier,argsSet)
                val durationProvider=durationProviderFactory.get() as I6.c_2
                val secondLogger=loggerProvider.get() as x6.b_2
                val secondWorkContext=workContextProvider.get() as za.h_2
                val secondRequestExecutor=F6.n_2(secondLogger,secondWorkContext)
                val secondRequestFactory=J7.b_2(application,argsSupplier,argsSet)
                val analyticsReporter=j8.f_2(secondRequestExecutor,secondRequestFactory)
                // The request chain goes into a4.i, which is registered through d7.q_2.a, and the
                // result is returned together with the p field of the args.
                val challengeService=d7.q_2.a(registry,a4.i(requestExecutor,requestFactory,durationProvider,analyticsReporter))
                return k6.j_2(challengeParams,challengeService)}
            else->p1 as HttpsURLConnection
        }
        // Reached by every branch that has no return of its own (5, 7, 8, 11 and else), so those
        // always yield Unit.
        return Unit
    }
}
