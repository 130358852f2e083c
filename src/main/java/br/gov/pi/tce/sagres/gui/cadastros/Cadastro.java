/*
 * Builds a generic editing screen for one table: a form of text fields and combo lists above a
 * read-only grid of rows, with buttons below. carrega fills the combos and the grid from the
 * database and keeps registros aligned row for row with the grid, so the selected grid row indexes
 * straight into registros. Selecting a row copies it into the form through mostraSelecionado.
 * salva reads the form through valor and builds an INSERT when nothing is selected, or else an
 * UPDATE of the selected key, while exclui deletes by key. Both write through executa and reload
 * on success.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2016.UnidadeGestora;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Shared base of the registration screens. It lists the rows of one table of schema TCE for the
 * current UG and competence and offers Novo, Salvar, Excluir and Fechar. A new row is stamped
 * with the UG (ID_UGESTORA) and the competence (DT_MESREFERENCIA, DT_ANOREFERENCIA).
 */
public class Cadastro extends JPanel {

    /**
     * A field of the screen: a column, its label, whether it is required and, for a foreign key,
     * the table, key and description columns of the list it is chosen from.
     */
    public static class Campo {
        /**
         * Column that the field reads and writes; it is also the prefix of the keys in the
         * description map that carrega builds.
         */
        private final String coluna;
        private final String rotulo;
        private final boolean obrigatorio;
        /**
         * Null for a typed field; when set, the field gets a combo box instead of a text field,
         * and carrega fills it from this table.
         */
        private final String tabela;
        private final String chave;
        /**
         * SQL expression selected next to chave; its text is what the combo and the grid show for
         * each key, e.g. NU_CONTA || ' - ' || DE_CONTA.
         */
        private final String descricao;

        private Campo(String coluna, String rotulo, boolean obrigatorio, String tabela, String chave, String descricao) {
            this.coluna = coluna;
            this.rotulo = rotulo;
            this.obrigatorio = obrigatorio;
            this.tabela = tabela;
            this.chave = chave;
            this.descricao = descricao;
        }
    }

    /** An entry of a foreign key list. */
    private static class Item {
        /**
         * Key of the referenced row as the driver returned it; null only for the blank entry that
         * carrega puts first in each combo.
         */
        private final Object id;
        private final String texto;

        private Item(Object id, String texto) {
            this.id = id;
            this.texto = texto;
        }

        /**
         * The combo displays its entries through toString, so users see the description, not the
         * key.
         */
        @Override
        public String toString() {
            return texto;
        }
    }

    /** Description of a dotação in the lists: its programa.ação.elemento numbers. */
    public static final String DESCRICAO_DOTACAO = "(SELECT P.NU_PROGRAMA FROM TCE.PROGRAMA P WHERE P.ID_PROGRAMA = TCE.DOTACAO.ID_PROGRAMA) || '.' || "
            + "(SELECT A.NU_ACAO FROM TCE.ACAO A WHERE A.ID_ACAO = TCE.DOTACAO.ID_ACAO) || '.' || "
            + "(SELECT E.NU_ELEMENTODESPESA FROM TCE.CODIGO_ELEMENTODESPESA E WHERE E.ID_CODELEMENTODESPESA = TCE.DOTACAO.ID_CODELEMENTODESPESA)";

    /** A typed field; dates as aaaa-mm-dd and values with a decimal point. */
    public static Campo campo(String coluna, String rotulo, boolean obrigatorio) {
        // All three list parts stay null, which is how the rest of the class tells a typed field
        // from a list.
        return new Campo(coluna, rotulo, obrigatorio, null, null, null);
    }

    /** A foreign key chosen from the rows of another table; descricao is an SQL expression. */
    public static Campo lista(String coluna, String rotulo, boolean obrigatorio, String tabela, String chave, String descricao) {
        // tabela, chave and descricao go unchecked into the query text that carrega passes to
        // consultaDaUG, so they must be valid names and expressions of schema TCE.
        return new Campo(coluna, rotulo, obrigatorio, tabela, chave, descricao);
    }

    /**
     * The window that Fechar disposes; one window may hold several Cadastro panels, as the two
     * tabs of CadSaldoMensalConciliacao do.
     */
    private final Window janela;
    private final String tabela;
    private final String chave;
    private final Campo[] campos;
    /**
     * One editor per field, at the same index as campos: a JTextField when the field's tabela is
     * null, otherwise a JComboBox of Item.
     */
    private final JComponent[] editores;
    /** Key and column values of the listed rows, as read. */
    private final List<Object[]> registros = new ArrayList<>();
    /**
     * No cell can be edited, so changes go only through the form and salva.
     */
    private final DefaultTableModel modelo = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int linha, int coluna) {
            return false;
        }
    };
    /**
     * No row sorter is set, so a selected view row equals the model row and indexes registros
     * directly.
     */
    private final JTable jTable = new JTable(modelo);
    private final JButton jBNovo = new JButton("Novo");
    private final JButton jBExcluir = new JButton("Excluir");
    /**
     * Set by somenteAlteracao and never cleared; it makes carrega select the first row and makes
     * salva refuse inserts.
     */
    private boolean somenteAlteracao;

    /**
     * Lays out one label and one editor per field, adds one grid column per field in the same
     * order, wires the buttons, and reads the data at once.
     */
    public Cadastro(Window janela, String tabela, String chave, Campo... campos) {
        super(new BorderLayout(5, 5));
        this.janela = janela;
        this.tabela = tabela;
        this.chave = chave;
        this.campos = campos;
        this.editores = new JComponent[campos.length];
        // Zero rows with two columns lets the form grow by one row per field.
        JPanel formulario = new JPanel(new GridLayout(0, 2, 5, 5));
        for (int i = 0; i < campos.length; i++) {
            editores[i] = campos[i].tabela == null ? new JTextField(30) : new JComboBox<Item>();
            // A required field gets " *" after its label, e.g. "Fornecedor *".
            formulario.add(new JLabel(campos[i].rotulo + (campos[i].obrigatorio ? " *" : "")));
            formulario.add(editores[i]);
            modelo.addColumn(campos[i].rotulo);
        }
        jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Every selection change, including the clearing done by Novo and by a reload, runs
        // mostraSelecionado, which refills or empties the form.
        jTable.getSelectionModel().addListSelectionListener(evt -> mostraSelecionado());
        JButton jBSalvar = new JButton("Salvar");
        JButton jBFechar = new JButton("Fechar");
        // Novo only clears the selection; the listener then empties the form, and the next Salvar
        // inserts because no row is selected.
        jBNovo.addActionListener(evt -> jTable.clearSelection());
        jBSalvar.addActionListener(evt -> salva());
        jBExcluir.addActionListener(evt -> exclui());
        // Fechar disposes the whole window, so in a tabbed window it closes every tab.
        jBFechar.addActionListener(evt -> janela.dispose());
        JPanel botoes = new JPanel();
        botoes.add(jBNovo);
        botoes.add(jBSalvar);
        botoes.add(jBExcluir);
        botoes.add(jBFechar);
        add(formulario, BorderLayout.NORTH);
        add(new JScrollPane(jTable), BorderLayout.CENTER);
        add(botoes, BorderLayout.SOUTH);
        // Lists are read again whenever the panel is shown, e.g. on changing tabs.
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent evt) {
                carrega();
            }
        });
        // Loads once during construction, so the panel holds data before any componentShown event.
        carrega();
    }

    /** The window holding the screen. */
    public Window getJFrame() {
        // Returns the window given to the constructor, which the subclasses pass as a JFrame or a
        // JDialog.
        return janela;
    }

    /** Offers only the change of the listed row, which is kept selected. */
    protected void somenteAlteracao() {
        // Hiding Novo and Excluir leaves Salvar as the only action, and the reload then selects
        // row 0 so the form opens on that row.
        somenteAlteracao = true;
        jBNovo.setVisible(false);
        jBExcluir.setVisible(false);
        carrega();
    }

    /** Reads the lists and the rows of the UG and competence again. */
    private void carrega() {
        // The UG is taken at each call, so a competence changed through OpeTratamentoDados shows
        // on the next load.
        UnidadeGestora ug = Principal.unidadeGestora;
        try {
            // Each load opens its own connection and releases it in the finally block, even when a
            // query fails.
            ManipulaBD mBD = ManipulaBD.conectaBancoUG();
            try {
                // Maps "COLUMN=key" to the description, e.g. "ID_FORNECEDOR=7" to that supplier's
                // text; the column prefix keeps two lists that share a key value apart.
                Map<String, String> textos = new HashMap<>();
                for (int i = 0; i < campos.length; i++) {
                    Campo c = campos[i];
                    if (c.tabela != null) {
                        JComboBox<Item> combo = (JComboBox<Item>) editores[i];
                        combo.removeAllItems();
                        // The blank entry at index 0 is where limpa and mostraSelecionado fall
                        // back to, and valor turns it into null.
                        combo.addItem(new Item(null, ""));
                        // Selects the key and then the description, so result column 1 is the key
                        // and column 2 is the text.
                        ResultSet rs = mBD.consultaDaUG(c.chave + ", " + c.descricao, c.tabela, ug);
                        while (rs.next()) {
                            combo.addItem(new Item(rs.getObject(1), rs.getString(2)));
                            // The key is stored as text, matching the field values read with
                            // getString below.
                            textos.put(c.coluna + "=" + rs.getString(1), rs.getString(2));
                        }
                    }
                }
                // The key comes first, then each field in campos order, so result column i + 2 is
                // field i.
                StringBuilder colunas = new StringBuilder(chave);
                for (Campo c : campos) {
                    colunas.append(", ").append(c.coluna);
                }
                // Grid and registros are emptied together to keep their rows aligned.
                modelo.setRowCount(0);
                registros.clear();
                ResultSet rs = mBD.consultaDaUG(colunas.toString(), tabela, ug);
                while (rs.next()) {
                    Object[] registro = new Object[campos.length + 1];
                    Object[] linha = new Object[campos.length];
                    registro[0] = rs.getObject(1);
                    for (int i = 0; i < campos.length; i++) {
                        registro[i + 1] = rs.getString(i + 2);
                        // A list field shows its description; a key with no entry in textos,
                        // because the list query did not return it, shows as an empty cell.
                        linha[i] = campos[i].tabela == null ? registro[i + 1] : textos.get(campos[i].coluna + "=" + registro[i + 1]);
                    }
                    registros.add(registro);
                    modelo.addRow(linha);
                }
            } finally {
                mBD.desconecta();
            }
        } catch (Exception e) {
            // On any failure the message is shown and the form is still cleared below; rows read
            // before the error stay in the grid.
            mensagem("Não foi possível ler os registros.\n" + e.getMessage());
        }
        limpa();
        // A row is chosen for the user only in change-only mode and only when one exists; an empty
        // result leaves the form blank.
        if (somenteAlteracao && modelo.getRowCount() > 0) {
            jTable.setRowSelectionInterval(0, 0);
        }
    }

    /**
     * Empties every text field and puts every combo on its blank first entry.
     */
    private void limpa() {
        for (JComponent editor : editores) {
            if (editor instanceof JTextField) {
                ((JTextField) editor).setText("");
            } else {
                ((JComboBox<?>) editor).setSelectedIndex(0);
            }
        }
    }

    /**
     * Copies the selected record into the form; with no selection, getSelectedRow gives -1 and the
     * form is cleared.
     */
    private void mostraSelecionado() {
        int linha = jTable.getSelectedRow();
        if (linha < 0) {
            limpa();
            return;
        }
        for (int i = 0; i < campos.length; i++) {
            Object valor = registros.get(linha)[i + 1];
            if (editores[i] instanceof JTextField) {
                ((JTextField) editores[i]).setText(valor == null ? "" : valor.toString());
            } else {
                JComboBox<Item> combo = (JComboBox<Item>) editores[i];
                // Starting at the blank entry means a null value, or one not among the entries,
                // leaves the combo blank.
                combo.setSelectedIndex(0);
                for (int j = 1; j < combo.getItemCount(); j++) {
                    // Entries are compared as text, because the stored value came from getString
                    // and the entry id from getObject, so id 7 matches "7".
                    if (String.valueOf(combo.getItemAt(j).id).equals(valor)) {
                        combo.setSelectedIndex(j);
                    }
                }
            }
        }
    }

    /** The typed text, or the key of the chosen list entry; null when empty. */
    private Object valor(int i) {
        if (editores[i] instanceof JTextField) {
            // Text that is only spaces counts as empty, so salva refuses it in a required field.
            String texto = ((JTextField) editores[i]).getText().trim();
            return texto.isEmpty() ? null : texto;
        }
        Item item = (Item) ((JComboBox<?>) editores[i]).getSelectedItem();
        // The blank entry has a null id, so choosing it also yields null.
        return item == null ? null : item.id;
    }

    /** Inserts the new row, or updates the selected one; an empty required field is refused. */
    private void salva() {
        // Validation comes first: the first empty required field, in form order, is named and
        // nothing is written.
        for (int i = 0; i < campos.length; i++) {
            if (campos[i].obrigatorio && valor(i) == null) {
                mensagem("Informe o campo \"" + campos[i].rotulo + "\".");
                return;
            }
        }
        int linha = jTable.getSelectedRow();
        // In change-only mode, a form with no selected row cannot fall through to an INSERT.
        if (linha < 0 && somenteAlteracao) {
            mensagem("Selecione o registro a alterar.");
            return;
        }
        StringBuilder sql = new StringBuilder();
        List<Object> valores = new ArrayList<>();
        // Values go in campos order, matching the placeholders built below.
        for (int i = 0; i < campos.length; i++) {
            valores.add(valor(i));
        }
        // With no selection a row is inserted; the key column is not listed, so its value comes
        // from the database.
        if (linha < 0) {
            UnidadeGestora ug = Principal.unidadeGestora;
            StringBuilder colunas = new StringBuilder();
            for (Campo c : campos) {
                colunas.append(c.coluna).append(", ");
                sql.append("?, ");
            }
            // For SALDOINICIAL this gives INSERT INTO TCE.SALDOINICIAL (ID_CADASTROCONTAS,
            // VL_SALDOINICIAL, ID_UGESTORA, DT_MESREFERENCIA, DT_ANOREFERENCIA) VALUES (?, ?, ?,
            // ?, ?); the ", " after each field column joins it to ID_UGESTORA.
            sql.insert(0, "INSERT INTO TCE." + tabela + " (" + colunas + "ID_UGESTORA, DT_MESREFERENCIA, DT_ANOREFERENCIA) VALUES (");
            sql.append("?, ?, ?)");
            // The three stamps follow the field values, in the same order as the three trailing
            // placeholders.
            valores.add(ug.getId());
            valores.add(ug.getMesReferencia());
            valores.add(ug.getAnoReferencia());
        } else {
            // An update sets only the form's columns, leaving the row's UG and competence as they
            // were.
            for (Campo c : campos) {
                sql.append(sql.length() == 0 ? "" : ", ").append(c.coluna).append(" = ?");
            }
            // E.g. UPDATE TCE.SALDOINICIAL SET ID_CADASTROCONTAS = ?, VL_SALDOINICIAL = ? WHERE
            // ID_SALDOINICIAL = ?, with the key appended last to match the final placeholder.
            sql.insert(0, "UPDATE TCE." + tabela + " SET ").append(" WHERE ").append(chave).append(" = ?");
            valores.add(registros.get(linha)[0]);
        }
        // Reloads only after a successful write; on failure the form keeps what the user typed.
        if (executa(sql.toString(), valores)) {
            carrega();
        }
    }

    /** Deletes the selected row. */
    private void exclui() {
        int linha = jTable.getSelectedRow();
        // Nothing is deleted without a selected row, and the key is taken from registros, not from
        // the grid.
        if (linha < 0) {
            mensagem("Selecione o registro a excluir.");
        } else if (executa("DELETE FROM TCE." + tabela + " WHERE " + chave + " = ?", List.of(registros.get(linha)[0]))) {
            carrega();
        }
    }

    /**
     * Binds each value by position to the placeholders of sql, runs a single update, and reports
     * success as a boolean; any error becomes a warning message instead of an exception.
     */
    private boolean executa(String sql, List<Object> valores) {
        try {
            ManipulaBD mBD = ManipulaBD.conectaBancoUG();
            // Connection and statement are closed when the block ends, whether or not the update
            // succeeds.
            try (Connection conexao = mBD.getConnection(); PreparedStatement ps = conexao.prepareStatement(sql)) {
                for (int i = 0; i < valores.size(); i++) {
                    if (valores.get(i) == null) {
                        // setNull needs an SQL type, so it comes from the statement's parameter
                        // metadata for that position.
                        ps.setNull(i + 1, ps.getParameterMetaData().getParameterType(i + 1));
                    } else {
                        // Other values, mostly strings from the form, are left to the driver to
                        // convert to the column's type.
                        ps.setObject(i + 1, valores.get(i));
                    }
                }
                ps.executeUpdate();
                return true;
            }
        } catch (Exception e) {
            mensagem("Não foi possível gravar o registro.\n" + e.getMessage());
            return false;
        }
    }

    private void mensagem(String texto) {
        // Shown over this panel as a modal warning titled "Atenção...".
        JOptionPane.showMessageDialog(this, texto, "Atenção...", JOptionPane.WARNING_MESSAGE);
    }
}
