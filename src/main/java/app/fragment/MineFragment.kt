/*
 * Builds the "mine" tab: a masked phone number, a settings button and a four-row list that opens
 * feedback, two bundled HTML pages in WebviewTy, and permission management. The layout is inflated
 * in onCreateView, but its content is filled lazily. onActivityCreated raises a flag, and the next
 * setUserVisibleHint call that finds the fragment visible with the flag raised clears it and runs
 * setupPage. Every visible hint also recolours the system bars and records tab 1 in AppConfig.
 */
package app.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MineAdapter
import app.typing.AppConfig
import app.typing.ImmersiveBar
import app.typing.LogUtil
import app.typing.Navigator
import app.typing.PrefHelper
import com.antydfiyftfc.poiuligjhfrgf.R
import com.fenvofen.yatusydghsa.bemodel.BeaMineFgList
import com.fenvofen.yatusydghsa.bemodel.MdeHomePageFgList
import com.fenvofen.yatusydghsa.leitivity.SettingTy
import com.fenvofen.yatusydghsa.leitivity.TyFeedback
import com.fenvofen.yatusydghsa.leitivity.TyPermissionManage
import com.fenvofen.yatusydghsa.leitivity.WebviewTy
import me.jingbin.library.ByRecyclerView

class MineFragment : Fragment() {
    private var param1Value: String? = null
    /**
     * Row data for MineAdapter; its order must match the positions handled by the click listener
     * in setupPage.
     */
    private var mineItems: ArrayList<BeaMineFgList> = ArrayList<BeaMineFgList>()
    private val args: Bundle = Bundle()
    private var recyclerView: ByRecyclerView? = null
    private lateinit var adapter: MineAdapter
    private var param2Value: String? = null
    private var rootView: View? = null
    private var firstVisible = true
    /**
     * Set by onActivityCreated and cleared just before setupPage runs, so the page is filled once
     * per activity-created callback rather than on every visibility change.
     */
    private var activityCreated = false
    private var pageType = "1"

    companion object {
        /**
         * Held in the companion, so one list is shared by every instance; update and
         * storeMdeHomePageList both replace it with the list passed in.
         */
        var mdeHomePageList: List<MdeHomePageFgList> = ArrayList()

        fun update(mainPushes: List<MdeHomePageFgList>) {
            storeMdeHomePageList(mainPushes)
        }

        /**
         * Packs the two strings into the arguments under "param1" and "param2", the keys onCreate
         * reads back.
         */
        fun newInstance(param1: String, param2: String) =
            MineFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }

        fun storeMdeHomePageList(list: List<MdeHomePageFgList>) {
            mdeHomePageList = list
        }
    }

    private fun onSettingClick(view: View) {
        Navigator.start(requireContext(), SettingTy::class.java)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun addMineItems() {
        // A recreated view runs setupPage again: the rows are added anew, not appended.
        mineItems.clear()
        mineItems.add(BeaMineFgList(resources.getDrawable(R.drawable.fb_mine, null), "意见反馈"))
        mineItems.add(BeaMineFgList(resources.getDrawable(R.drawable.privacy_mine, null), "隐私政策"))
        mineItems.add(BeaMineFgList(resources.getDrawable(R.drawable.dai_record, null), "用户协议"))
        mineItems.add(BeaMineFgList(resources.getDrawable(R.drawable.privacy_mine, null), "授权管理"))
    }

    private fun setupPage() {
        recyclerView = rootView!!.findViewById(R.id.mine_loan_list)
        // Masks the characters at indices 3 to 6 of the stored number, or of the default when none
        // is stored: "13812345678" becomes "138****5678". An end past the length is clamped, so
        // "12345" becomes "123****".
        rootView!!.findViewById<TextView>(R.id.my_phone_num).text = StringBuilder(
            PrefHelper.getString("phone_mine", "135****8575"))
            .replace(3, 7, "****")
        addMineItems()
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView!!.layoutManager = linearLayoutManager
        // addMineItems has already run, so the adapter receives the filled list.
        adapter = MineAdapter(activity, mineItems)
        recyclerView!!.adapter = adapter
        recyclerView!!.setOnItemClickListener(object : ByRecyclerView.OnItemClickListener {
                override fun onClick(view: View, pos: Int) {
                    // Positions follow the order in addMineItems: 0 feedback, 1 privacy policy, 2
                    // user agreement, 3 permission management. Any other position does nothing.
                    when (pos) {
                        0 -> {
                            Navigator.start(requireContext(), TyFeedback::class.java)
                        }
                        1 -> {
                            val bundle = Bundle()
                            bundle.putString("webUrl", "file:///android_asset/ysprivacy.html")
                            bundle.putString("title", "隐私政策")
                            Navigator.start(requireActivity(), WebviewTy::class.java, bundle)
                        }
                        2 -> {
                            val bundle = Bundle()
                            bundle.putString("webUrl", "file:///android_asset/fwservice.html")
                            bundle.putString("title", "用户协议")
                            Navigator.start(requireActivity(), WebviewTy::class.java, bundle)
                        }
                        3 -> {
                            Navigator.start(requireContext(), TyPermissionManage::class.java)
                        }
                    }
                }
            }
        )
        rootView!!.findViewById<ImageView>(R.id.setting_button).setOnClickListener { onSettingClick(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityCreated = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1Value = it.getString("param1")
            param2Value = it.getString("param2")
        }
    }

    /**
     * Only inflates; the views are filled later by setupPage, called from setUserVisibleHint.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.patch_mine, container, false)
        }
        return rootView
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Runs on every visible hint, not just the first, so the status bar colour,
            // translucent navigation and status bar mode are applied each time this tab is shown.
            ImmersiveBar.setStatusBarColor(requireActivity(), R.color.m000000)
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            ImmersiveBar.setStatusBarMode(requireActivity(), false, false)
            AppConfig.currentTab = 1
        }
        // The page is built lazily the first time it becomes visible
        if(activityCreated && userVisibleHint) {
            activityCreated = false
            setupPage()
            LogUtil.log("我的页面", "可见且首次")
        } else if (!activityCreated && userVisibleHint) {
            LogUtil.log("我的页面", "可见不是首次")
        }
    }
}
