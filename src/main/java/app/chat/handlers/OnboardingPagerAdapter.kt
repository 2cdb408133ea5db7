/*
 * A pager adapter that builds each onboarding page by reflection from a list of fragment classes,
 * using each class's no-argument constructor. The page count is the list size, so adding a class
 * adds a page.
 */
package app.chat.handlers

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.torrinix.ai.chat.ui.activities.OnboardingActivity

class OnboardingPagerAdapter(activity: OnboardingActivity, fragmentClasses: ArrayList<Class<*>>) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) { val fragmentClasses: List<Class<*>> = fragmentClasses; override fun getItemCount(): Int = fragmentClasses.size; override fun createFragment(position: Int): Fragment { return fragmentClasses[position].getDeclaredConstructor().newInstance() as Fragment } }
