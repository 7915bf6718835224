/*
 * Shows a short message dialog that closes itself after a delay, which is 2000 ms unless
 * show(time) sets another. Each show() starts an RxJava timer observed on the main thread, with
 * this controller as the observer. A counter tracks how many timers are still running, so only the
 * last one to finish dismisses the dialog. The nested Build hides the other parts of the shared
 * layout, binds the optional text sub-builder and registers the controller with the factory.
 * destroy() dismisses the dialog, disposes pending timers and resets the counter before unbinding.
 */
package com.ralsato.utils.dialog.controller

import android.app.Dialog

import com.ralsato.utils.R
import com.ralsato.utils.databinding.DialogSuperBinding
import com.ralsato.utils.dialog.DialogBuildFactory
import com.ralsato.utils.dialog.base.DialogController
import com.ralsato.utils.dialog.build.TextViewBuild
import com.ralsato.utils.weight.autofit.AutoFitTextView

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

//这个用来将信息显示一段时间后就消失
class SimpleController(build: Build, dialog: Dialog) : DialogController<DialogSuperBinding, Dialog>(build, dialog),
        Observer<Long> {
    fun setTextStr(text: String) {
        simpleTextView.text = text
    }

    fun setTextResId(textResId: Int) {
        simpleTextView.setText(textResId)
    }

    val simpleTextView: AutoFitTextView
    private var milliseconds = 2_000L//默认2秒
    /**
     * Counts timers that have started but not finished; for example, calling show() twice raises
     * it to 2, the first timer's end lowers it to 1 and leaves the dialog up, and the second
     * lowers it to 0 and dismisses, so the message stays the full time after the latest show.
     */
    private val lock = AtomicInteger(0)
    /**
     * Holds only the most recent subscription, since onSubscribe overwrites it for each timer.
     */
    private var mDisposable: Disposable? = null
    /**
     * Holds every timer subscription, so all pending timers can be disposed together.
     */
    private val mDisposables = CompositeDisposable()

    init {
        simpleTextView = build.simpleTextView
    }

    override fun show() {
        super.show()
        timer(milliseconds)
    }

    fun show(time: Long) {
        // The new duration is kept, so later plain show() calls reuse it instead of going back to
        // 2000 ms.
        this.milliseconds = time
        show()
    }

    //显示一段时间便消失
    fun timer(milliseconds: Long) {
        // Incremented before subscribing, so the count already includes this timer when its
        // completion or error arrives.
        lock.getAndIncrement()
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this)
    }

    override fun destroy() {
        dismiss()
        // Disposing the pending timers keeps onComplete from firing after the dialog is torn down.
        if (mDisposable != null && !mDisposable!!.isDisposed) mDisposable!!.dispose()
        mDisposables.clear()
        // Reset because the disposed timers never reach onComplete or onError to lower it
        // themselves.
        lock.set(0)
        build.unBindDialog()
    }


    override fun onComplete() {
        if (lock.decrementAndGet() == 0) {
            dismiss()
        }
    }

    override fun onSubscribe(d: Disposable) {
        this.mDisposable = d
        mDisposables.add(d)
    }

    override fun onNext(t: Long) {
        //计时结束后的关闭由onComplete处理
    }

    override fun onError(e: Throwable) {
        // An error ends the timer the same way completion does, so it lowers the count and may
        // dismiss.
        if (lock.decrementAndGet() == 0) {
            dismiss()
        }
    }

    class Build(binding: DialogSuperBinding, private val factory: DialogBuildFactory) :
            DialogController.Build<DialogSuperBinding, Dialog>(binding) {
        val simpleTextView: AutoFitTextView
        private var simpleTextViewBuild: TextViewBuild<Build>? = null

        init {
            simpleTextView = binding.tvSimple
        }

        //实现生成Dialog
        override fun build(): SimpleController {
            // bindDialog runs before the controller exists, so the configured text is already
            // applied when setTextStr or setTextResId later replaces it.
            val dialog = createDialog()
            bindDialog(dialog)
            val controller = SimpleController(this, dialog)
            factory.setController(controller)
            return controller
        }

        //simpleTextViewBuilder
        fun buildSimpleTextView(): TextViewBuild<Build> {
            simpleTextViewBuild = TextViewBuild(this)
            return simpleTextViewBuild!!
        }

        //只显示simpleTextView，其余子View隐藏
        override fun initView() {
            showView(
                    simpleTextView
            )
            val binding = binding as DialogSuperBinding
            hideView(
                    binding.ivClose,
                    binding.tvTitle,
                    binding.rvTextList,
                    binding.tvConfirm,
                    binding.tvBottomPrompt
            )
        }

        //生成Dialog
        override fun createDialog(): Dialog {
            val binding = binding.root
            val context = binding.context
            val dialog = Dialog(context)
            dialog.window?.setBackgroundDrawableResource(R.color.transparent)
            return dialog
        }

        //绑定Dialog
        override fun bindDialog(dialog: Dialog) {
            //先重置子View的可见性
            initView()

            // Applied only when buildSimpleTextView was called before build(); otherwise the view
            // stays as the layout defines it.
            simpleTextViewBuild?.bindView(simpleTextView)

            //最后显示视图
            dialog.setContentView(binding.root)
        }

        //解除Dialog和Build的绑定关系
        override fun unBindDialog() {
            simpleTextViewBuild?.unBindView()
        }
    }
}
