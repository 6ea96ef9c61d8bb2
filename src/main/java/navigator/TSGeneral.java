/*
 * Builds the General settings tab as Swing checkboxes, text fields and radio buttons, and mirrors
 * every edit straight into a shared ToolsSettingsObject under integer keys, with "1" or "0" stored
 * for on/off choices. makeLayout first reads each control's starting value from that object, then
 * the item and document listeners write back on each change, so there is no separate apply step
 * here. Most listeners are attached before the starting values are set, so loading the initial
 * values already fires them and writes the same values back. A link on the EOL label opens a help
 * topic, and setUAKeys tags each control for user-assistance lookup.
 */
package navigator;

import com.ibm.db2.tools.common.CommonTrace;
import com.ibm.db2.tools.common.MultiLineEvent;
import com.ibm.db2.tools.common.MultiLineLabel;
import com.ibm.db2.tools.common.MultiLineListener;
import com.ibm.db2.tools.common.ToolActionI;
import com.ibm.db2.tools.common.VariableGridLayout;
import com.ibm.db2.tools.common.support.ViewObjectAction;
import com.ibm.db2.tools.common.uamanager.HelpManager;
import com.ibm.db2.tools.common.uamanager.UAManager;

import common.FixedTextField;
import common.HotKeyFrame;
import common.HotKeyPanel;
import common.IntegerTextField;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/** 
 *
 * The General tab on a Tools Settings dialog.
 */

public class TSGeneral extends HotKeyPanel implements DocumentListener,
        MultiLineListener {

    /**
     * The first customize action available for this instance's owner, or null.
     */
    private ViewObjectAction customizeAction = null;

    /**
     * Shared settings store: makeLayout and makeCacheSizePanel read every control's starting value
     * from it, and the listeners write each change back to it at once.
     */
    private ToolsSettingsObject toolsSettings;

    /**
     * Supplies every sub-panel through getPanel and is passed to each customize action's
     * isAvailable check.
     */
    private HotKeyFrame owner;

    private JCheckBox cbDB2Start;

    private JCheckBox cbAllDbsFolder;

    private JCheckBox cbEOLchar;

    private JCheckBox cbTrace;

    private FixedTextField tfEOLchar;

    private MultiLineLabel eolCharLabel;

    private JCheckBox cbFilterCnt;

    private IntegerTextField tfFilterCnt;

    /**
     * Kept so handleDocumentEvent can tell this field's events apart from the others by comparing
     * document identity.
     */
    private Document docFilterCnt;

    private JCheckBox cbLimitEditableResults;

    private JRadioButton searchedUpdate;

    private JRadioButton positionedUpdate;

    private JCheckBox cbDonotShowWarningMessage;

    private IntegerTextField tfLimitEditableResultsMax;

    private static final int INSET = 5;

    /**
     * Both fields are assigned before makeLayout because it reads toolsSettings and owner.
     * setUAKeys must run after makeLayout, since it touches controls that makeLayout creates.
     */
    public TSGeneral(HotKeyFrame owner, ToolsSettingsObject toolsSettings) {
        super(owner, "pnav02", null);
        this.toolsSettings = toolsSettings;
        this.owner = owner;
        makeLayout();
        setUAKeys();
    }

    private void makeLayout() {
        CommonTrace trc = null;

        if (CommonTrace.isTrace())
            trc = CommonTrace.create("navigator",
                    "TSGeneral", this, "makeLayout");

        GridBagLayout lo = new GridBagLayout();
        setLayout(lo);

        cbDB2Start = new JCheckBox(NvgStringPool.get(56));
        cbDB2Start.setMnemonic(NvgStringPool.getMnemonicCode(56));
        cbDB2Start.addItemListener(this);

        // all databases folder
        cbAllDbsFolder = new JCheckBox(NvgStringPool.get(98));
        cbAllDbsFolder.setMnemonic(NvgStringPool.getMnemonicCode(98));
        cbAllDbsFolder.addItemListener(this);

        // The box has no text of its own. eolCharLabel names it through setLabelFor, so the
        // label's mnemonic acts on this box.
        cbEOLchar = new JCheckBox();
        cbEOLchar.addItemListener(this);

        eolCharLabel = new MultiLineLabel(NvgStringPool.get(57));
        eolCharLabel.setDisplayedMnemonic(NvgStringPool.getMnemonicCode(57));
        eolCharLabel.setLabelFor(cbEOLchar);
        eolCharLabel.addMultiLineListener(this);

        tfEOLchar = new FixedTextField(5, 2);
        // Accessibility
        tfEOLchar.getAccessibleContext().setAccessibleName(
                NvgStringPool.get(57));

        tfEOLchar.getDocument().addDocumentListener(this);

        cbTrace = new JCheckBox(NvgStringPool.get(58));
        cbTrace.setMnemonic(NvgStringPool.getMnemonicCode(58));
        cbTrace.addItemListener(this);

        cbFilterCnt = new JCheckBox(NvgStringPool.get(59));
        cbFilterCnt.setMnemonic(NvgStringPool.getMnemonicCode(59));
        cbFilterCnt.addItemListener(this);

        // The count must be present and at least 1. handleDocumentEvent still stores the trimmed
        // text whatever it holds.
        tfFilterCnt = new IntegerTextField(8, -1);
        tfFilterCnt.setLowerRange(1);
        tfFilterCnt.setHorizontalAlignment(SwingConstants.RIGHT);
        tfFilterCnt.setRequired(true);
        // Accessibility
        tfFilterCnt.getAccessibleContext().setAccessibleName(
                NvgStringPool.get(59));

        docFilterCnt = tfFilterCnt.getDocument();
        docFilterCnt.addDocumentListener(this);

        // Default Update Type
        searchedUpdate = new JRadioButton(NvgStringPool.get(64));
        searchedUpdate.setMnemonic(NvgStringPool.getMnemonic(64));

        positionedUpdate = new JRadioButton(NvgStringPool.get(65));
        positionedUpdate.setMnemonic(NvgStringPool.getMnemonic(65));

        // do Not Show Warning Message
        cbDonotShowWarningMessage = new JCheckBox(NvgStringPool.get(114));
        cbDonotShowWarningMessage.setMnemonic(NvgStringPool
                .getMnemonicCode(114));
        cbDonotShowWarningMessage.addItemListener(this);

        // The group keeps exactly one of the two update-type buttons selected, so itemStateChanged
        // can store keys 101 and 102 as a mirrored pair.
        ButtonGroup group = new ButtonGroup();
        group.add(searchedUpdate);
        group.add(positionedUpdate);

        searchedUpdate.addItemListener(this);
        positionedUpdate.addItemListener(this);

        // This must run before makeSettingsPanel, which adds the customize row only when
        // customizeAction is set. Only the first action available for owner is kept, cast to
        // ViewObjectAction, and its small icon is cleared before it becomes a button.
        ToolActionI[] customActions = NavigatorRegistry
                .getToolsMenuCustomizeActions();
        if (null != customActions && customActions.length > 0) {
            for (int i = 0; i < customActions.length; i++) {
                if (customActions[i].isAvailable(owner, null)) {
                    customizeAction = (ViewObjectAction) customActions[i];
                    customizeAction
                            .setSmallIcon(null);
                    break;
                }
            }
            if (null == customizeAction)
                CommonTrace.write(trc, "Null customize action");
        } else
            CommonTrace.write(trc,
                    "Null or empty customize actions array" + customActions);

        // One cell at 0,0 with weights of 1 and no fill, so the settings panel keeps its preferred
        // size and sits in the top-left corner with spare space around it.
        GridBagConstraints con = new GridBagConstraints();
        con.anchor = GridBagConstraints.NORTHWEST;
        con.weightx = 1.0;
        con.weighty = 1.0;
        con.gridx = 0;
        con.gridy = 0;
        con.insets = new Insets(INSET, INSET, INSET, INSET);

        Container generalPanel = makeSettingsPanel(owner.getPanel());
        lo.setConstraints(generalPanel, con);
        add(generalPanel);

        // set initial values to fields/buttons
        // note: if value is changed to same thing,
        // itemStateChanged is not called

        cbDB2Start.setSelected(toolsSettings.getToolSetting(1)
                .equals("1"));

        // all databases in a folder
        cbAllDbsFolder.setSelected(toolsSettings.getToolSetting(97)
                .equals("1"));

        cbDonotShowWarningMessage.setSelected(toolsSettings.getToolSetting(103)
                .equals("1"));

        // The item listener is already attached, so when key 21 is "1" this call fires
        // itemStateChanged, which calls CommonTrace.set(1) during construction.
        cbTrace.setSelected(toolsSettings
                .getToolSetting(21).equals(
                        "1"));

        cbEOLchar.setSelected(toolsSettings.getToolSetting(2).equals("1"));

        // The document listener is attached, so non-empty text is written back to key 100, and
        // also to key 2 as "1" when the box is checked.
        tfEOLchar.setText(toolsSettings
                .getToolSetting(100));

        // Called directly because a box left unselected fires no item event. Without this call the
        // field would stay enabled while its box is cleared.
        EOLSetEnabled(cbEOLchar.isSelected());

        cbFilterCnt.setSelected(toolsSettings.getToolSetting(23).equals("1"));

        tfFilterCnt.setText(toolsSettings
                .getToolSetting(24));

        // As with the EOL field, this covers the unselected case, where setSelected(false) fires
        // no event.
        filterCntSetEnabled(cbFilterCnt.isSelected());

        // Default Update Type
        if (toolsSettings.getToolSetting(101).equals(
                "1"))
            searchedUpdate.setSelected(true);
        else
            positionedUpdate.setSelected(true);

        CommonTrace.exit(trc);
    }

    private Container makeSettingsPanel(Container parent) {
        // Nine rows in one column: eight fixed controls plus an optional customize row.
        VariableGridLayout vgl = new VariableGridLayout(9, 1, INSET, INSET);

        vgl.setColumnExpandable(0, 0);
        vgl.setRowExpandable(0, 0);
        vgl.setRowExpandable(1, 0);
        vgl.setRowExpandable(2, 0);
        vgl.setRowExpandable(3, 0);
        vgl.setRowExpandable(4, 0);
        vgl.setRowExpandable(5, 0);
        vgl.setRowExpandable(6, 0);
        vgl.setRowExpandable(7, 0);

        parent.setLayout(vgl);

        parent.add(cbDB2Start);
        parent.add(cbAllDbsFolder);
        parent.add(makeEOLPanel(owner.getPanel()));
        parent.add(makeFilterCntPanel(owner.getPanel()));
        parent.add(makeCacheSizePanel(owner.getPanel()));
        parent.add(searchedUpdate);
        parent.add(positionedUpdate);
        parent.add(cbDonotShowWarningMessage);
        // The ninth row exists only when makeLayout found an available customize action. Its
        // button sits on the west side of a BorderLayout panel.
        if (customizeAction != null) {
            JPanel panel = owner.getPanel();
            panel.setLayout(new BorderLayout(INSET, INSET));
            panel.add("West", makeCustomizePanel(owner.getPanel()));
            parent.add(panel);
        }

        return parent;
    }

    /**
     * The checkbox, its label and the text field are laid out left to right in one BoxLayout row,
     * which sits on the west side of parent.
     */
    private Container makeEOLPanel(Container parent) {
        JPanel p0 = owner.getPanel();
        p0.setLayout(new BorderLayout(0, 0));
        eolCharLabel.setBorder(BorderFactory.createEmptyBorder(4, 1, 4, 4));
        p0.add("South", eolCharLabel);

        JPanel p1 = owner.getPanel();
        p1.setLayout(new BoxLayout(p1, BoxLayout.X_AXIS));
        cbEOLchar.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 0));
        p1.add(cbEOLchar);
        p1.add(eolCharLabel);
        p1.add(tfEOLchar);

        parent.setLayout(new BorderLayout(INSET, INSET));
        parent.add("West", p1);

        return parent;
    }

    /**
     * Places the checkbox on the west and the count field on the west of a centre sub-panel, so
     * the field keeps its preferred width.
     */
    private Container makeFilterCntPanel(Container parent) {
        JPanel p0 = owner.getPanel();
        p0.setLayout(new BorderLayout(INSET, INSET));
        p0.add("West", tfFilterCnt);

        parent.setLayout(new BorderLayout(INSET, INSET));
        parent.add("West", cbFilterCnt);
        parent.add("Center", p0);

        return parent;
    }

    /**
     * cbLimitEditableResults and its field are created here rather than in makeLayout, so they
     * exist only after makeSettingsPanel has run.
     */
    private Container makeCacheSizePanel(Container parent) {
        parent.setLayout(new BorderLayout(INSET, INSET));

        cbLimitEditableResults = new JCheckBox(NvgStringPool.get(63));
        cbLimitEditableResults.setMnemonic(NvgStringPool.getMnemonicCode(63));
        // The item listener is added afterwards, so setting the starting value here fires no event
        // and writes nothing back.
        cbLimitEditableResults.setSelected(toolsSettings
                .getToolSetting(70)
                .equals("1"));
        cbLimitEditableResults.addItemListener(this);
        parent.add(cbLimitEditableResults, "West");

        tfLimitEditableResultsMax = new IntegerTextField(8, -1);
        tfLimitEditableResultsMax.setLowerRange(1);
        tfLimitEditableResultsMax.setHorizontalAlignment(SwingConstants.RIGHT);
        tfLimitEditableResultsMax.setRequired(true);
        // Accessibility
        tfLimitEditableResultsMax.getAccessibleContext().setAccessibleName(
                NvgStringPool.get(63));

        // The document listener is added two lines later, so loading key 71 here does not write it
        // back.
        tfLimitEditableResultsMax.setText(toolsSettings
                .getToolSetting(71));
        // The box was set before its listener was added, so its field's state is set here.
        tfLimitEditableResultsMax.setEnabled(cbLimitEditableResults.isSelected());
        tfLimitEditableResultsMax.getDocument().addDocumentListener(this);

        parent.add(tfLimitEditableResultsMax, "Center");
        return parent;
    }

    private Container makeCustomizePanel(Container parent) {
        // The button takes its text and enabled state from the action. The tooltip is cleared
        // after construction.
        JButton custBtn = new JButton(customizeAction);
        custBtn.setToolTipText(null);
        parent.add("West", custBtn);
        return parent;
    }

    /**
     * All three document callbacks go through handleDocumentEvent, so a change of any kind stores
     * the field's current text.
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        handleDocumentEvent(e);
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        handleDocumentEvent(e);
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        handleDocumentEvent(e);
    }

    /**
     * The source is found by document identity. Any document other than the two integer fields is
     * treated as the EOL field's, the only other one registered. The integer fields store trimmed
     * text, while the EOL text is stored as typed.
     */
    private void handleDocumentEvent(DocumentEvent e) {
        if (e.getDocument() == docFilterCnt) {
            toolsSettings.setToolSetting(
                    24, tfFilterCnt
                            .getText().trim());
        } else if (e.getDocument() == tfLimitEditableResultsMax.getDocument()) {
            toolsSettings.setToolSetting(
                    71,
                    tfLimitEditableResultsMax.getText().trim());
        } else if (0 == tfEOLchar.getText().length()) {
            // An empty field with its box checked stores key 2 as "0" but leaves key 100
            // unchanged. The checkbox itself stays checked, so the box and key 2 can disagree
            // until text is entered again.
            if (cbEOLchar.isSelected())
                toolsSettings.setToolSetting(
                        2, "0");
        } else {
            if (cbEOLchar.isSelected())
                toolsSettings.setToolSetting(
                        2, "1");

            // Key 100 is updated whenever the text is non-empty, even while the box is cleared.
            // Key 2 is set to "1" only when the box is checked.
            toolsSettings.setToolSetting(
                    100, tfEOLchar
                            .getText());
        }
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Each checkbox maps its state to "1" or "0" under its own key. For example, checking
        // cbDB2Start stores "1" under key 1. Each branch ignores the event's stateChange and reads
        // isSelected instead.
        if (e.getSource() == cbDB2Start)
            toolsSettings.setToolSetting(
                    1, String
                            .valueOf(cbDB2Start.isSelected() ? 1 : 0));
        else if (e.getSource() == cbAllDbsFolder)
            toolsSettings.setToolSetting(
                    97, String
                            .valueOf(cbAllDbsFolder.isSelected() ? 1 : 0));
        else if (e.getSource() == cbEOLchar) {
            EOLSetEnabled(cbEOLchar.isSelected());
            toolsSettings.setToolSetting(
                    2, String
                            .valueOf(cbEOLchar.isSelected() ? 1 : 0));
        } else if (e.getSource() == cbTrace) {
            toolsSettings.setToolSetting(
                    21, String
                            .valueOf(cbTrace.isSelected() ? 1 : 0));

            // Besides storing key 21, the box turns tracing on or off right away through
            // CommonTrace.set(1) or clear(1).
            if (cbTrace.isSelected())
                CommonTrace.set(1);
            else
                CommonTrace.clear(1);
        } else if (e.getSource() == cbFilterCnt) {
            // The field is enabled before the key is stored. Enabling it also moves focus into it,
            // through filterCntSetEnabled.
            filterCntSetEnabled(cbFilterCnt.isSelected());
            toolsSettings.setToolSetting(
                    23, String
                            .valueOf(cbFilterCnt.isSelected() ? 1 : 0));
        } else if (e.getSource() == cbLimitEditableResults) {
            // The field's enabled state follows the box, and focus moves to the field only when
            // the box is checked.
            tfLimitEditableResultsMax.setEnabled(cbLimitEditableResults
                    .isSelected());
            if (cbLimitEditableResults.isSelected()) {
                toolsSettings.setToolSetting(
                        70,
                        "1");
                tfLimitEditableResultsMax.requestFocus();
            } else {
                toolsSettings.setToolSetting(
                        70,
                        "0");
            }

        } else if (e.getSource() == searchedUpdate) {
            // Keys 101 and 102 are always written as opposite values for whichever button raised
            // the event.
            toolsSettings.setToolSetting(
                    101, "1");
            toolsSettings.setToolSetting(
                    102, "0");
        } else if (e.getSource() == positionedUpdate) {
            toolsSettings.setToolSetting(
                    101, "0");
            toolsSettings.setToolSetting(
                    102, "1");
        } else if (e.getSource() == cbDonotShowWarningMessage)
            toolsSettings
                    .setToolSetting(
                            103,
                            String
                                    .valueOf(cbDonotShowWarningMessage
                                            .isSelected() ? 1 : 0));
    }

    public void linkStateChanged(MultiLineEvent mle) {
        CommonTrace trc = null;

        // The trace class name is the text after the last dot of the full name, so
        // navigator.TSGeneral gives TSGeneral.
        if (CommonTrace.isTrace())
            trc = CommonTrace.create(
                    this.getClass().getPackage().getName(),
                    this.getClass().getName().substring(
                            this.getClass().getName().lastIndexOf(".") + 1),
                    this, "linkStateChanged( MultiLineEvent mle )",
                    new Object[] { mle });

        // Only link activations of the EOL label open the help topic. Other events are only
        // traced.
        if ((mle.getEventType() == MultiLineLabel.LINK_ACTIVATED)
                && (mle.getSource() == eolCharLabel))
            HelpManager
                    .openBrowser("eclipse:/topic/com.ibm.db2.luw.admin.gui.doc/doc/t0021859.html");

        CommonTrace.exit(trc);
    }

    /**
     * Enabling the field also requests focus for it. makeLayout calls this too, so a checked
     * filter box takes focus during construction.
     */
    protected void filterCntSetEnabled(boolean enabled) {
        tfFilterCnt.setEnabled(enabled);
        if (enabled)
            tfFilterCnt.requestFocus();
    }

    /**
     * Works like filterCntSetEnabled: enabling moves focus to the EOL field, including during
     * makeLayout.
     */
    protected void EOLSetEnabled(boolean enabled) {
        tfEOLchar.setEnabled(enabled);
        if (enabled)
            tfEOLchar.requestFocus();
    }

    // reloads the editable results limit from the stored settings
    public void handleToolsSettingsSetVisible(boolean visible) {
        // The visible flag is ignored. The document listener is attached, so this setText stores
        // the trimmed text back under key 71.
        tfLimitEditableResultsMax.setText(toolsSettings
                .getToolSetting(71));
    }

    // -------------- User Assistance Method -------------
    public void setUAKeys() {

        // Each control gets a "UAKey" client property for user-assistance lookup. If an exception
        // is thrown, the keys after it are skipped, and the exception is printed only when
        // UAManager debugging is on.
        try {
            cbDB2Start.putClientProperty("UAKey", "TSGeneral_cbDB2Start");
            cbAllDbsFolder.putClientProperty("UAKey",
                    "TSGeneral_cbAllDbsFolder");
            cbEOLchar.putClientProperty("UAKey", "TSGeneral_cbEOLchar");
            cbTrace.putClientProperty("UAKey", "TSGeneral_cbTrace");
            tfEOLchar.putClientProperty("UAKey", "TSGeneral_tfEOLchar");
            cbFilterCnt.putClientProperty("UAKey", "TSGeneral_cbFilterCnt");
            tfFilterCnt.putClientProperty("UAKey", "TSGeneral_tfFilterCnt");
            cbLimitEditableResults.putClientProperty("UAKey",
                    "TSGeneral_cbLimitEditableResults");
            tfLimitEditableResultsMax.putClientProperty("UAKey",
                    "TSGeneral_tfLimitEditableResultsMax");
            eolCharLabel.putClientProperty("UAKey", "TSGeneral_eolCharLabel");
            searchedUpdate.putClientProperty("UAKey",
                    "TSGeneral_searchedUpdate");
            positionedUpdate.putClientProperty("UAKey",
                    "TSGeneral_positionedUpdate");
            cbDonotShowWarningMessage.putClientProperty("UAKey",
                    "TSGeneral_cbDonotShowWarningMessage");
        } catch (Exception exc) {
            if (UAManager.getDebug())
                System.out.println(exc);
        }

    }
    // ----------------------------------------------------
}
