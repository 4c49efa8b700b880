/*
 * Shows a vertical, scrolling list of micro classes. The fragment inflates its layout and gives
 * the RecyclerView in it a linear layout manager. It then builds ten fixed GsonMicroClass entries
 * and hands them to a MicroClassAdapter, which draws each row and opens the detail screen when a
 * row is tapped.
 */
package net.brileria.app.brileria.microClass

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import net.brileria.app.brileria.R
import net.brileria.app.brileria.microClass.Service.GsonMicroClass

class FragmentListMicroClass : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_list_micro_class, container,false)
        // The ?. calls mean that if the layout has no view with this id, the lookup yields null.
        // In that case no layout manager or adapter is set, and the plain inflated view is still
        // returned.
        var recyclerViewMicroClass = view?.findViewById<RecyclerView>(R.id.recyclerViewMicroClass)
        recyclerViewMicroClass?.layoutManager = LinearLayoutManager(view?.context)

        // Entries carry ids 1 to 10 in list order. The adapter chooses each row's thumbnail by
        // this id, so an entry with an id outside that range gets no image from the adapter.
        val microClasses = mutableListOf<GsonMicroClass>()
        val microClass1 = GsonMicroClass(1, "Time calculation in listening", "初中", "英语", "张伟", "金平区", "汕头市金园实验中学")
        val microClass2 = GsonMicroClass(2, "流体压强和流速的关系", "初中", "物理", "王芳", "龙湖区", "龙湖实验中学")
        val microClass3 = GsonMicroClass(3, "我们享有财产继承权", "初中", "政治", "刘洋", "金平区", "汕头市爱华中学")
        val microClass4 = GsonMicroClass(4, "动物运动中骨、关节和肌肉的协调配合", "初中", "生物", "杨静", "澄海区", "汕头市澄海实验学校")
        val microClass5 = GsonMicroClass(5, "《声声慢》的朗读技巧", "初中", "语文", "赵磊", "潮南区", "潮南区陇田镇东波小学")
        val microClass6 = GsonMicroClass(6, "享受健康的网络交往--学会自我保护", "初中", "政治", "周琳", "龙湖区", "龙湖实验中学")
        val microClass7 = GsonMicroClass(7, "实际问题和二次函数复习课", "初中", "数学", "孙强", "濠江区", "濠江区葛洲学校")
        val microClass8 = GsonMicroClass(8, "化学方程式配平方法", "初中", "化学", "马丽", "金平区", "汕头市珠厦中学")
        val microClass9 = GsonMicroClass(9, "殊途同归找关系", "初中", "数学", "朱涛", "金平区", "汕头市东厦中学")
        val microClass10 = GsonMicroClass(10, "地图上的方向", "初中", "地理", "胡军", "濠江区", "濠江区三河中学")
        microClasses.add(microClass1)
        microClasses.add(microClass2)
        microClasses.add(microClass3)
        microClasses.add(microClass4)
        microClasses.add(microClass5)
        microClasses.add(microClass6)
        microClasses.add(microClass7)
        microClasses.add(microClass8)
        microClasses.add(microClass9)
        microClasses.add(microClass10)

        // The !! operators throw if the fragment has no activity or context. onCreateView runs
        // while the fragment is attached, so both are present at this point.
        val microClassAdapter = MicroClassAdapter(activity!!, context!!, microClasses)
        recyclerViewMicroClass?.adapter = microClassAdapter

        return view
    }
}
