package app.chat.handlers

import androidx.fragment.app.y_2
import org.torrinix.ai.chat.ui.activities.OnboardingActivity
import q2.b_2

/**
 * fragmentClasses keeps the list passed in, so classes added to it later become pages. Each class
 * needs a no-argument constructor.
 */
class OnboardingPagerAdapter(activity: OnboardingActivity, fragmentClasses: ArrayList<Class<*>>) : b_2(activity.supportFragmentManager, activity.lifecycle) { val fragmentClasses: List<Class<*>> = fragmentClasses; override fun b(): Int = fragmentClasses.size; override fun p(position: Int): y_2 { return fragmentClasses[position].getDeclaredConstructor().newInstance() as y_2 } }
