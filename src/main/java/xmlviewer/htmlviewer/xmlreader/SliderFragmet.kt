package xmlviewer.htmlviewer.xmlreader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import xmlviewer.htmlviewer.xmlreader.databinding.FragmentSliderFragmetBinding

/**
 * Shows one intro page whose texts are set before the view exists.
 */
class SliderFragmet : Fragment() {
    private lateinit var binding: FragmentSliderFragmetBinding
    var titlePage : String = ""
    var headerPage : String = ""
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentSliderFragmetBinding.inflate(inflater,container,false)
         return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         // Copies the texts kept in the arguments into the views here, so setTitle or setHeader
         // called after this point will not update the screen.
         binding.tvFragmentTitle.text = arguments?.getString("titlePage") ?: titlePage
        binding.tvFragmentHeader.text = arguments?.getString("headerPage") ?: headerPage

    }
    /**
     * The texts are kept in the arguments too, which the system restores with a recreated fragment.
     */
    public fun setTitle(string : String){
        titlePage = string
        arguments = (arguments ?: Bundle()).apply { putString("titlePage", string) }
    }
    public fun setHeader(string : String){
        headerPage = string
        arguments = (arguments ?: Bundle()).apply { putString("headerPage", string) }
    }

}
