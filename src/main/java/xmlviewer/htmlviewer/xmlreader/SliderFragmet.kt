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
         // Copies the stored texts into the views here, so setTitle or setHeader called after this
         // point will not update the screen.
         binding.tvFragmentTitle.text = titlePage
        binding.tvFragmentHeader.text = headerPage

    }
    /**
     * Plain fields are not saved, so a fragment recreated by the system shows empty texts.
     */
    public fun setTitle(string : String){
        titlePage = string
    }
    public fun setHeader(string : String){
        headerPage = string
    }

}
